/*
 * Gives a node that is built in code rather than parsed, named at construction.
 */
package IdlParser;

/**
 * A node that stands in no definitions file, such as a toolkit class.
 */
public class FakeNode extends NodeBase
{
    public FakeNode(String name)
    {
        Name = name;
    }
}
