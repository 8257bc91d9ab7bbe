package com.google.ads;

/**
 * Stand-in for the AdMob SDK's AdRequest (no ad network here): asks for nothing.
 */
public class AdRequest {
}
