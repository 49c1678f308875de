/*
 * Shows the folders of the file system as a tree under a hidden root that holds each file system
 * root, plus a text field naming the chosen folder. Tree selection (valueChanged) and browseFile
 * both write the path into the field, and getSelectedFolder reads only the field, so text the user
 * types wins. Folder nodes list their subfolders when they are first asked for children.
 */
import java.awt.BorderLayout;
import java.io.File;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * A folder tree with a text field below it that shows the chosen folder. The user may pick a
 * folder in the tree or type its path in the field.
 */
public class FolderBrowser implements TreeSelectionListener {

    private JTree tree;
    private JTextField folderField = new JTextField(30);

    public FolderBrowser() {
        // The root holds no folder and counts as listed, so listFiles is never called on it.
        FolderNode top = new FolderNode(null);
        File[] roots = File.listRoots();
        for (int i = 0; roots != null && i < roots.length; i++) {
            top.add(new FolderNode(roots[i]));
        }
        tree = new JTree(new DefaultTreeModel(top));
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        tree.addTreeSelectionListener(this);
    }

    public void setVisibleRowCount(int rows) {
        tree.setVisibleRowCount(rows);
    }

    /**
     * Opens the tree at the nearest existing folder of file; new File("") is the working folder.
     */
    public void browseFile(File file) {
        try {
            File folder = file.getAbsoluteFile();
            // Climbs to the nearest existing folder, so a missing /home/u/a.txt stops at /home/u.
            // With no folder above, the loop ends at null and the method returns.
            while (folder != null && !folder.isDirectory()) {
                folder = folder.getParentFile();
            }
            if (folder == null) return;
            // Prepending gives root-first order: /home/u yields [/, /home, /home/u], one entry per
            // tree level.
            File[] chain = new File[0];
            for (File f = folder; f != null; f = f.getParentFile()) {
                File[] longer = new File[chain.length + 1];
                longer[0] = f;
                System.arraycopy(chain, 0, longer, 1, chain.length);
                chain = longer;
            }
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getModel().getRoot();
            TreePath path = new TreePath(node);
            // Matches each level by File equality and lists that level on first use. A level with
            // no match, such as a hidden folder, ends the walk with path at the deepest match.
            for (int i = 0; i < chain.length && node != null; i++) {
                DefaultMutableTreeNode next = null;
                for (int j = 0; j < node.getChildCount(); j++) {
                    DefaultMutableTreeNode child = (DefaultMutableTreeNode) node.getChildAt(j);
                    if (chain[i].equals(child.getUserObject())) next = child;
                }
                node = next;
                if (node != null) path = path.pathByAddingChild(node);
            }
            tree.setSelectionPath(path);
            tree.scrollPathToVisible(path);
            // This runs after setSelectionPath, whose event already wrote the node's path, so the
            // field names the folder even when the walk stopped short of it.
            folderField.setText(folder.getPath());
        } catch (Exception e) {
        }
    }

    public JScrollPane getJScrollPane() {
        // The chosen folder comes into view once the tree is shown in the pane.
        tree.addAncestorListener(new AncestorListener() {
            public void ancestorAdded(AncestorEvent event) {
                tree.scrollPathToVisible(tree.getSelectionPath());
            }
            public void ancestorRemoved(AncestorEvent event) {
            }
            public void ancestorMoved(AncestorEvent event) {
            }
        });
        return new JScrollPane(tree);
    }

    public JPanel getJTextFieldPanel() {
        JPanel panel = new JPanel(new BorderLayout(5, 0));
        panel.add("West", new JLabel("Folder:"));
        panel.add("Center", folderField);
        return panel;
    }

    /**
     * The folder named in the text field, or null when it is empty.
     */
    public File getSelectedFolder() {
        // Whitespace-only text also gives null, and the path is not checked to exist.
        String text = folderField.getText().trim();
        if (text.length() == 0) return null;
        return new File(text);
    }

    public void valueChanged(TreeSelectionEvent e) {
        Object node = e.getPath().getLastPathComponent();
        File folder = (File) ((DefaultMutableTreeNode) node).getUserObject();
        if (folder != null) folderField.setText(folder.getPath());
    }

    /**
     * A folder whose subfolders are listed the first time they are asked for.
     */
    private static class FolderNode extends DefaultMutableTreeNode {
        private boolean listed;

        FolderNode(File folder) {
            super(folder);
            listed = folder == null;
        }

        public int getChildCount() {
            if (!listed) {
                listed = true;
                // Folders are listed once, so later changes on disk are not shown. A folder whose
                // listFiles gives null stays empty.
                File[] files = ((File) getUserObject()).listFiles();
                if (files != null) {
                    Arrays.sort(files);
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].isDirectory() && !files[i].isHidden()) add(new FolderNode(files[i]));
                    }
                }
            }
            return super.getChildCount();
        }

        public boolean isLeaf() {
            // The inherited isLeaf asks for the child count, which would list every shown folder.
            // Returning false avoids that call and gives every folder an expand handle, even an
            // empty one.
            return false;
        }

        public String toString() {
            File folder = (File) getUserObject();
            if (folder == null) return "";
            // Roots such as / have an empty name, so their path is shown instead.
            return folder.getName().length() > 0 ? folder.getName() : folder.getPath();
        }
    }
}
