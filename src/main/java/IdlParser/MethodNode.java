/*
 * Adds no members, so it behaves exactly as NodeBase does.
 */
package IdlParser;

public class MethodNode extends NodeBase
{
}
