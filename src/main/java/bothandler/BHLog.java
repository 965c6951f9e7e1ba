/*
 * Shows the program's running log in a window and lets the user clear, restore and export it. The
 * constructor stores the instance in the static myself, and every static method writes through it,
 * so a BHLog must be built before any other class logs. Clearing moves the visible text into the
 * static completeLog archive, and restoring puts that archive back in front of the current text.
 * Exporting writes the archive plus the current text to a file chosen in a save dialog.
 */
package bothandler;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.GroupLayout;
import javax.swing.JFileChooser;
import javax.swing.LayoutStyle;

public class BHLog extends javax.swing.JFrame {
    /**
     * Last constructed instance; every static method reads and writes its text area.
     */
    static BHLog myself;
    /** Creates new form BHLog */
    public BHLog() {
        initComponents();
        myself = this;
        myself.jTextArea1.setText("Log Started");
    }
    /**
     * Text moved out of the window by clearLog, oldest first and joined by newlines; an empty
     * value means nothing is archived.
     */
    static String completeLog = "";
    /**
     * A single chooser kept for the window and reused for every export.
     */
    JFileChooser fc = new JFileChooser();
    
    
    /**
     * Rewrites the whole text area with the new line appended, so each call copies all the earlier
     * text.
     */
    static void log(String str){
        myself.jTextArea1.setText(myself.jTextArea1.getText() + "\n" + str);
    }

    static void clearLog(){
        // The guard stops a clear made with nothing logged since the last one from archiving the
        // placeholder text.
        if(!myself.jTextArea1.getText().equals("Log Cleared")){
            String aux;
            // No separator goes before the first archived block, which avoids a leading blank
            // line.
            if(completeLog.equals("")){
                aux = "";
            }else{
                aux = "\n";
            }
            completeLog = completeLog + aux + myself.jTextArea1.getText();
            myself.jTextArea1.setText("Log Cleared");
        }
    }

    static void restoreLog(){
        // With an empty archive this does nothing, not even the restored message; a restore
        // empties the archive, so a second restore in a row is a no-op.
        if(!completeLog.equals("")){
            myself.jTextArea1.setText(completeLog + "\n" + myself.jTextArea1.getText());
            completeLog = "";
            log("Log Restored");
        }
    }

    static boolean exportLog(File destinationFile){
        PrintWriter dest = null;
        try {
            dest = new PrintWriter(new FileWriter(destinationFile));
            // Output matches what restoreLog would show: the archived text, a newline, then the
            // current window text.
            if(!completeLog.equals("")){
                dest.println(completeLog + "\n" + myself.jTextArea1.getText());
            }else{
                dest.println(myself.jTextArea1.getText());
            }
            if(dest!=null){
                dest.close();
            }
            // PrintWriter keeps write errors to itself, so they are asked for here.
            if(dest.checkError()){
                throw new IOException("Write error in " + destinationFile.getName());
            }
            // Returns true once the text is written; an IOException while opening or writing the
            // file is printed, logged to the window, and gives false.
            return true;
        } catch (IOException ioe) {
            ioe.printStackTrace();
            log("ERROR: File Streams in Export Log caused an Exception");
        }
        return false;
    }


    /** Initializes the form components. */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Builds a read-only text area in a scroll pane and three 120 by 27 buttons; the title,
        // font and labels come from the application's resource map.
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();

        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(bothandler.BotHandlerApp.class).getContext().getResourceMap(BHLog.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setName("Form"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        jTextArea1.setColumns(20);
        // Read-only, so the log changes only through the static methods.
        jTextArea1.setEditable(false);
        jTextArea1.setFont(resourceMap.getFont("jTextArea1.font")); // NOI18N
        jTextArea1.setRows(5);
        jTextArea1.setName("jTextArea1"); // NOI18N
        jScrollPane1.setViewportView(jTextArea1);

        jButton1.setText(resourceMap.getString("jButton1.text")); // NOI18N
        jButton1.setName("jButton1"); // NOI18N
        jButton1.setPreferredSize(new java.awt.Dimension(120, 27));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setText(resourceMap.getString("jButton2.text")); // NOI18N
        jButton2.setName("jButton2"); // NOI18N
        jButton2.setPreferredSize(new java.awt.Dimension(120, 27));
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton3.setText(resourceMap.getString("jButton3.text")); // NOI18N
        jButton3.setMaximumSize(new java.awt.Dimension(120, 27));
        jButton3.setMinimumSize(new java.awt.Dimension(120, 27));
        jButton3.setName("jButton3"); // NOI18N
        jButton3.setPreferredSize(new java.awt.Dimension(120, 27));
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        // Horizontally the scroll pane spans the window above a row of buttons ordered clear,
        // restore, export (jButton1, jButton3, jButton2), 18 pixels apart.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically the scroll pane takes the spare height, and the buttons share a baseline
        // below it.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        clearLog();
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        // Nothing is written if the dialog is cancelled.
        int returnVal = fc.showSaveDialog(this);
        if(returnVal == JFileChooser.APPROVE_OPTION){
            exportLog(fc.getSelectedFile());
        }
    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        restoreLog();
    }


    // Variables declaration
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea jTextArea1;
    // End of variables declaration

}
