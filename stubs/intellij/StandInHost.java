// Stand-in of the IDE (see README): starts the plugin from its META-INF/plugin.xml in one window.
// Arguments: a project folder and a file in it.

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.actionSystem.Presentation;
import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowFactory;
import com.jetbrains.python.console.PythonConsoleToolWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class StandInHost {

    public static void main(String[] args) throws Exception {
        Element plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(StandInHost.class.getResourceAsStream("/META-INF/plugin.xml")).getDocumentElement();

        // One window per project folder and file given.
        for (int i = 0; i + 1 < args.length; i += 2) {
            File folder = new File(args[i]).getAbsoluteFile();
            File file = new File(folder, args[i + 1]);
            Project project = new Project(folder.getPath());
            SwingUtilities.invokeAndWait(() -> Show(project, plugin, file));
        }
    }

    private static void Show(Project project, Element plugin, File file) {
        JMenu tools = new JMenu("Tools");
        for (Element group : Elements(plugin, "group")) {
            if (AddedTo(group, "ToolsMenu")) {
                AnActionEvent groupEvent = Event(project, group);
                AnAction groupAction = group.hasAttribute("class") ? Create(group.getAttribute("class")) : new DefaultActionGroup();
                JMenu menu = new JMenu();
                tools.add(menu);
                // Updates run each time the Tools menu opens, on the Swing event thread. The
                // platform instead runs update() off that thread for an action whose
                // getActionUpdateThread() is BGT, which AnAction returns by default.
                tools.addMenuListener(OnOpen(() -> Update(groupAction, groupEvent, menu)));

                // getElementsByTagName searches at any depth, so the actions of groups nested in
                // this group all land flat in this one menu, where the platform shows submenus.
                for (Element child : Elements(group, "action")) {
                    AnActionEvent event = Event(project, child);
                    AnAction action = Create(child.getAttribute("class"));
                    JMenuItem item = new JMenuItem();
                    item.addActionListener(e -> action.actionPerformed(event));
                    menu.add(item);
                    menu.addMenuListener(OnOpen(() -> Update(action, event, item)));
                }
            }
        }

        JToolBar toolbar = new JToolBar();
        for (Element element : Elements(plugin, "action")) {
            if (AddedTo(element, "MainToolBar")) {
                AnActionEvent event = Event(project, element);
                AnAction action = Create(element.getAttribute("class"));
                JButton button = new JButton();
                button.addActionListener(e -> action.actionPerformed(event));
                toolbar.add(button);
                // Buttons poll update() every 300 ms on the event thread rather than following the
                // platform's own toolbar update scheduling.
                new Timer(300, e -> Update(action, event, button)).start();
            }
        }

        JTabbedPane toolWindows = new JTabbedPane();
        for (Element element : Elements(plugin, "toolWindow")) {
            // Every tool window's content is built at once and shown as a tab, while the platform
            // builds a tool window's content only when it is first opened.
            ToolWindow toolWindow = new ToolWindow();
            ((ToolWindowFactory) Create(element.getAttribute("factoryClass"))).createToolWindowContent(project, toolWindow);
            toolWindows.addTab(element.getAttribute("id"), toolWindow.getComponent());
        }

        FileEditorManager editors = FileEditorManager.getInstance(project);
        editors.openFile(new VirtualFile(file), true);
        JSplitPane editorAndToolWindows = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                new JScrollPane(editors.getSelectedTextEditor().getComponent()), toolWindows);
        editorAndToolWindows.setResizeWeight(0.5);
        JSplitPane content = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
                editorAndToolWindows, PythonConsoleToolWindow.getInstance(project).getToolWindow().getComponent());
        content.setResizeWeight(0.75);

        JMenuBar menuBar = new JMenuBar();
        menuBar.add(tools);
        JFrame frame = new JFrame(project.getBasePath() + " - " + file.getName());
        frame.setJMenuBar(menuBar);
        frame.add(toolbar, "North");
        frame.add(content);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(1100, 750);
        frame.setVisible(true);
    }

    private static AnActionEvent Event(Project project, Element element) {
        Presentation presentation = new Presentation();
        presentation.setText(element.getAttribute("text"));
        return new AnActionEvent(project, presentation);
    }

    private static void Update(AnAction action, AnActionEvent event, AbstractButton button) {
        action.update(event);
        Presentation presentation = event.getPresentation();
        button.setText(presentation.getText());
        button.setIcon(presentation.getIcon());
        button.setDisabledIcon(presentation.getDisabledIcon());
        button.setEnabled(presentation.isEnabled());
        button.setVisible(presentation.isVisible());
    }

    private static boolean AddedTo(Element element, String groupId) {
        for (Element addToGroup : Elements(element, "add-to-group")) {
            if (addToGroup.getAttribute("group-id").equals(groupId)) {
                return true;
            }
        }
        return false;
    }

    private static List<Element> Elements(Element parent, String tagName) {
        List<Element> elements = new ArrayList<>();
        NodeList nodes = parent.getElementsByTagName(tagName);
        for (int i = 0; i < nodes.getLength(); i++) {
            elements.add((Element) nodes.item(i));
        }
        return elements;
    }

    private static <T> T Create(String className) {
        try {
            return (T) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static MenuListener OnOpen(Runnable update) {
        return new MenuListener() {
            @Override
            public void menuSelected(MenuEvent e) {
                update.run();
            }

            @Override
            public void menuDeselected(MenuEvent e) {
            }

            @Override
            public void menuCanceled(MenuEvent e) {
            }
        };
    }
}
