package com.milalia.fastdev.base;

/**
 * Objects that give a string for a named field through getQurryLikeString.
 */
public interface IDaoObject {
    public String getQurryLikeString(String field);
}
