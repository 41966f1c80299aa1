package com.badlogic.gdx.graphics.g2d;

/** Stand-in for a batch that libGDX 1.10.0 lacks: a PolygonSpriteBatch, as the spine mesh renderer needs. */
public class CpuPolygonSpriteBatch extends PolygonSpriteBatch {
}
