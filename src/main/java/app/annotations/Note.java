/*
 * Marker annotation with no members and default class-file retention, so reflection cannot see it.
 */
package app.annotations;

public @interface Note {}
