/*
 * Marker interface for room events; it declares no methods.
 */
package service;

public interface RoomListener {
}
