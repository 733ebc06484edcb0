/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.garvoza.zbx.recorder.camera.model;

public class CameraModel {
}
