package org.andengine.entity;

/**
 * Stand-in for the engine's entity type (the engine itself is not served here): what entity
 * modifiers move, turn and scale.
 */
public interface IEntity {
    float getX();

    void setX(float pX);

    float getRotation();

    void setRotation(float pRotation);

    void setScale(float pScale);
}
