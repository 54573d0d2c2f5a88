package eu.melmetro.metasuits.data;

/**
 * One face of a Blockbench element; its UV rectangle is in texture pixels (u0, v0, u1, v1).
 */
public class ElementFace {
    /**
     * May be absent for a face; such a face is still drawn.
     */
    private float[] uv;

    public float[] getUv() { return uv; }
}
