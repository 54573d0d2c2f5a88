/*
 * Mutable holder for two DisplayTransform values, one for the head and one for the body, each null
 * until set.
 */
package eu.melmetro.metasuits.data;

public class ModelDisplay {
    private DisplayTransform head;
    private DisplayTransform body;

    public DisplayTransform getHead() {
        return head;
    }

    public void setHead(DisplayTransform head) {
        this.head = head;
    }

    public DisplayTransform getBody() {
        return body;
    }

    public void setBody(DisplayTransform body) {
        this.body = body;
    }
}
