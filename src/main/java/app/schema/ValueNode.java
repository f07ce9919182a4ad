/*
 * Holds a key, a value and a link to a following node.
 */
package app.schema;

public class ValueNode {
    public Object value;
    public String key;
    public ValueNode next;

    /**
     * The argument is ignored, so all three fields start as null.
     */
    public ValueNode(VideoFileHelper v){}
}
