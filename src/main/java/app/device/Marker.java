/*
 * Empty class with no members, used as a parameter type of DeviceInfo's JSON constructor.
 */
package app.device;

public class Marker {}
