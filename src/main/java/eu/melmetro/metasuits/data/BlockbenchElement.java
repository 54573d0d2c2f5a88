package eu.melmetro.metasuits.data;

import java.util.Map;

/**
 * One cuboid of a Blockbench model: its corners in model units, an optional rotation and its
 * faces keyed by direction (north, south, east, west, up, down).
 */
public class BlockbenchElement {
    /**
     * Each corner is an [x, y, z] triple in model units, where 16 units make one block.
     */
    private float[] from;
    private float[] to;
    private ElementRotation rotation;
    /**
     * An element may have no faces; it then adds no vertices and does not stop the model loading.
     */
    private Map<String, ElementFace> faces;

    public float[] getFrom() { return from; }
    public float[] getTo() { return to; }
    public ElementRotation getRotation() { return rotation; }
    public Map<String, ElementFace> getFaces() { return faces; }
}
