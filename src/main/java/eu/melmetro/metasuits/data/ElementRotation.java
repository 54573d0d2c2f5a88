package eu.melmetro.metasuits.data;

/**
 * Rotation of a Blockbench element: an angle in degrees about one axis (x, y or z) through an
 * origin in model units.
 */
public class ElementRotation {
    /**
     * In degrees; 90 about x turns a point above the pivot towards +z.
     */
    private float angle;
    private String axis;
    private float[] origin;

    public float getAngle() { return angle; }
    public String getAxis() { return axis; }
    public float[] getOrigin() { return origin; }
}
