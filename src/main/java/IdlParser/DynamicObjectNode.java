/*
 * Marks a node built from a dynamic-object element; it names a type.
 */
package IdlParser;

public class DynamicObjectNode extends NodeBase
{
}
