/*
 * Holds the package and service class names that identify this app's live wallpaper component.
 */
package com.jalnotix.live.wallpaper.snake;

public class Constant {
	public static final String PACKAGE_NAME = "com.jalnotix.live.wallpaper.snake";
	public static final String SERVICE_NAME = "com.jalnotix.live.wallpaper.snake.NyanNyanService";
}
