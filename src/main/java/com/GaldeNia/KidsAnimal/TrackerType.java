package com.GaldeNia.KidsAnimal;

/**
 * Enumeration to track different analytics trackers in a single app.
 */
public enum TrackerType
{
/**
 * Each constant keys its own tracker in KidsAnimalApplication.
 */
APP_TRACKER,
GLOBAL_TRACKER,
ECOMMERCE_TRACKER,
}
