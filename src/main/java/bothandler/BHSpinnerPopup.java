/*
 * Shows a small window with three number spinners, each paired with a button that sends that
 * spinner's current value to the shared main frame, `BotHandlerApp.bHFrame`, through
 * setGlobalChance, setGlobalMin or setGlobalMax. Changing a spinner does nothing by itself; a
 * value is applied only when its button is pressed, and pressing it again re-sends the same value.
 * The fourth button and the window's close box both just dispose this popup, so values already
 * applied stay in effect. Opening it requires the application to be launched, since both the
 * resource lookup and the button handlers go through `BotHandlerApp`.
 */
package bothandler;

public class BHSpinnerPopup extends javax.swing.JFrame {

    /** Creates new form BHSpinnerPopup */
    public BHSpinnerPopup() {
        // All widgets, listeners and the layout are built here, so the window is complete and
        // packed once the constructor returns.
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created before any is configured, because the layout code further
        // down refers to all seven at once.
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        spinGlobalChance = new javax.swing.JSpinner();
        spinGlobalMin = new javax.swing.JSpinner();
        spinGlobalMax = new javax.swing.JSpinner();
        jButton4 = new javax.swing.JButton();

        // Closing the window releases only this popup and leaves the rest of the application
        // running, the same effect as `jButton4`.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The resource map is fetched for this class from the running `BotHandlerApp` instance;
        // the title and all four button labels come from its keys, such as "Form.title" and
        // "jButton1.text".
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(bothandler.BotHandlerApp.class).getContext().getResourceMap(BHSpinnerPopup.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setName("Form"); // NOI18N

        jButton1.setText(resourceMap.getString("jButton1.text")); // NOI18N
        // Setting the minimum, maximum and preferred size to the same 120x27 pins the button's
        // size, so the layout cannot stretch or shrink it.
        jButton1.setMaximumSize(new java.awt.Dimension(120, 27));
        jButton1.setMinimumSize(new java.awt.Dimension(120, 27));
        jButton1.setName("jButton1"); // NOI18N
        jButton1.setPreferredSize(new java.awt.Dimension(120, 27));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Each anonymous listener only forwards to the matching handler method below,
                // which does the actual work.
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setText(resourceMap.getString("jButton2.text")); // NOI18N
        jButton2.setMaximumSize(new java.awt.Dimension(120, 27));
        jButton2.setMinimumSize(new java.awt.Dimension(120, 27));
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

        // The chance spinner starts at 0.0, stays within 0.0 to 1.0 and moves in steps of 0.1;
        // because the model is built from Float objects, its `getValue()` returns a Float.
        spinGlobalChance.setModel(new javax.swing.SpinnerNumberModel(Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(1.0f), Float.valueOf(0.1f)));
        spinGlobalChance.setName("spinGlobalChance"); // NOI18N
        // The preferred width of 120 matches the fixed button width, so each button and spinner
        // row lines up.
        spinGlobalChance.setPreferredSize(new java.awt.Dimension(120, 26));

        // The minimum spinner allows -1.0 to 1.0, a wider range than the chance spinner; nothing
        // ties its value to the maximum spinner.
        spinGlobalMin.setModel(new javax.swing.SpinnerNumberModel(Float.valueOf(0.0f), Float.valueOf(-1.0f), Float.valueOf(1.0f), Float.valueOf(0.1f)));
        spinGlobalMin.setName("spinGlobalMin"); // NOI18N
        spinGlobalMin.setPreferredSize(new java.awt.Dimension(120, 26));

        // Same range and step as the minimum spinner, so either one can be set above the other.
        spinGlobalMax.setModel(new javax.swing.SpinnerNumberModel(Float.valueOf(0.0f), Float.valueOf(-1.0f), Float.valueOf(1.0f), Float.valueOf(0.1f)));
        spinGlobalMax.setName("spinGlobalMax"); // NOI18N
        spinGlobalMax.setPreferredSize(new java.awt.Dimension(120, 26));

        // Unlike the other three buttons, this one has no fixed size, so the layout can widen it
        // to the full row width.
        jButton4.setText(resourceMap.getString("jButton4.text")); // NOI18N
        jButton4.setName("jButton4"); // NOI18N
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        // Horizontally, each of the first three rows places a button, an unrelated-size gap and
        // then a spinner; `jButton4` spans the column with a preferred width of 252 and no upper
        // limit.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jButton4, javax.swing.GroupLayout.DEFAULT_SIZE, 252, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(spinGlobalChance, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(spinGlobalMin, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(spinGlobalMax, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically, there is a 12 px top gap, then three baseline-aligned button and spinner
        // rows separated by unrelated gaps, an 18 px gap, and `jButton4`; the trailing container
        // gap absorbs any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(spinGlobalChance, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(spinGlobalMin, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(spinGlobalMax, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(jButton4)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // `pack()` sizes the window to the preferred sizes that the layout computes, so no
        // explicit window size is needed.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // The spinner value is turned into text and parsed back into a float; a Float of 0.3
        // prints as "0.3" and parses back to 0.3f.
        BotHandlerApp.bHFrame.setGlobalChance(Float.parseFloat(spinGlobalChance.getValue().toString()));
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // Same conversion as the chance button, but the value goes to setGlobalMin and can be
        // negative, down to -1.0.
        BotHandlerApp.bHFrame.setGlobalMin(Float.parseFloat(spinGlobalMin.getValue().toString()));
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        // Same conversion again, this time sending the maximum spinner's value to setGlobalMax.
        BotHandlerApp.bHFrame.setGlobalMax(Float.parseFloat(spinGlobalMax.getValue().toString()));
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        // Releases only this popup window; whatever values were already sent to the frame are
        // kept.
        dispose();
    }//GEN-LAST:event_jButton4ActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    /**
     * The three spinners hold pending values that reach the frame only through their paired
     * buttons.
     */
    private javax.swing.JSpinner spinGlobalChance;
    private javax.swing.JSpinner spinGlobalMax;
    private javax.swing.JSpinner spinGlobalMin;
    // End of variables declaration//GEN-END:variables

}
