/*
 * Marks the root node of one application in the definitions tree.
 */
package IdlParser;

public class ApplicationNode extends NodeBase
{
}
