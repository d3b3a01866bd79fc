/*
 * Parses one small definitions file and checks three things: groups fill only on Expand, groups
 * sharing an interface get separate copies, and an unknown interface leaves a group empty.
 */
package IdlParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class IdlParserTest
{
    @Test
    void ExpandGivesEachGroupItsOwnCopyOfItsInterface(@TempDir Path folder) throws Exception
    {
        Path file = folder.resolve("api.xml");
        // The application's group names interface beams, whose two groups both name beam, so
        // expansion goes two levels deep; stage names an interface the file lacks.
        Files.writeString(file, "<api><application name='sem-microscope'>"
                + "<group name='beams' interface='beams'/><group name='stage' interface='unknown'/><method name='connect'/></application>"
                + "<interface name='beams'><group name='electron-beam' interface='beam'/><group name='ion-beam' interface='beam'/></interface>"
                + "<interface name='beam'><property name='horizontal-field-width'/><method name='turn-on'/></interface></api>");

        IdlParser parser = new IdlParser();
        List<ApplicationNode> applications = parser.Parse(List.of(file.toString()));
        assertEquals(1, applications.size());
        // Before Expand, the beams group has no members.
        assertTrue(applications.get(0).Children.get(0).Children.isEmpty());

        ApplicationNode application = parser.Expand(applications.get(0));
        NodeBase electronBeam = application.Children.get(0).Children.get(0);
        NodeBase ionBeam = application.Children.get(0).Children.get(1);
        assertEquals("ion-beam", ionBeam.Name);
        assertInstanceOf(PropertyNode.class, electronBeam.Children.get(0));
        assertInstanceOf(MethodNode.class, ionBeam.Children.get(1));
        assertEquals("turn-on", ionBeam.Children.get(1).Name);
        // Each group built beam's members afresh, so the property nodes are different objects.
        assertNotSame(electronBeam.Children.get(0), ionBeam.Children.get(0));

        assertTrue(application.Children.get(1).Children.isEmpty());
        // The method connect is not a group, so it stays as parsed.
        assertInstanceOf(MethodNode.class, application.Children.get(2));
    }
}
