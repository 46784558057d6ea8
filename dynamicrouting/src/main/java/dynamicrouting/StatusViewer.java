/*
 * Shows the links in a read-only table and hands off to the next step. The constructor fills the
 * shared model from every row of LinkDetails, taking the first three columns as the start node,
 * end node and cost. Update Cost passes the selected link's two node names to UpdateValues, and
 * Link Tables opens TableGenerator; both then dispose this frame.
 */
package dynamicrouting;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.DefaultTableModel;

/**
 * Frame that lists every link designed with its cost. From here a link's cost is changed in
 * UpdateValues, or the link tables are built in TableGenerator.
 */
public class StatusViewer extends javax.swing.JFrame {

    /**
     * Built as a field initializer, so it exists before initComponents binds the table to it; it
     * starts with no rows.
     */
    DefaultTableModel model = new DefaultTableModel(new String[] {"StartNode", "EndNode", "Cost"}, 0);

    public StatusViewer() {
        initComponents();
        int w=500,h=400;
        // Replaces the size that pack() chose. On a 1920x1080 screen the centred origin is (710,
        // 340).
        setSize(w, h);

        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((d.width - w) / 2, (d.height - h) / 2);
        setResizable(false);

        setVisible(true);
        setTitle("Status Viewer");
        // Rows are added after the frame is shown, and each addRow notifies the table, which
        // updates. A SQLException ends the loop but keeps the rows already added.
        ResultSet rsLink = new DBClass().getTableContents("LinkDetails");
        try {
            while(rsLink.next())
            {
                model.addRow(new Object[] {rsLink.getString(1), rsLink.getString(2), rsLink.getString(3)});
            }
        } catch (SQLException ex) {
            Logger.getLogger(StatusViewer.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tableLinks = new javax.swing.JTable(model);
        btnUpdate = new javax.swing.JButton();
        btnTables = new javax.swing.JButton();

        // Closing this window from the title bar ends the whole application.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        getContentPane().setLayout(null);

        jLabel1.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 16));
        jLabel1.setText("Link Details");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(200, 30, 100, 20);

        // The costs are changed only through UpdateValues, so the cells are not editable.
        tableLinks.setDefaultEditor(Object.class, null);
        jScrollPane1.setViewportView(tableLinks);
        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(60, 70, 370, 220);

        btnUpdate.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 13));
        btnUpdate.setText("Update Cost");
        btnUpdate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnUpdateActionPerformed(evt);
            }
        });
        getContentPane().add(btnUpdate);
        btnUpdate.setBounds(80, 310, 150, 25);

        btnTables.setFont(new java.awt.Font("Book Antiqua", java.awt.Font.BOLD, 13));
        btnTables.setText("Link Tables");
        btnTables.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnTablesActionPerformed(evt);
            }
        });
        getContentPane().add(btnTables);
        btnTables.setBounds(260, 310, 150, 25);

        pack();
    }

    /**
     * Opens UpdateValues for the selected link, so a row must be selected first.
     */
    private void btnUpdateActionPerformed(java.awt.event.ActionEvent evt) {
        int row = tableLinks.getSelectedRow();
        // No row sorter is set, so the selected view row is also the model row. Only the two node
        // names are passed on, not the cost.
        String[] link = new String[] {model.getValueAt(row, 0).toString(), model.getValueAt(row, 1).toString()};
        new UpdateValues().updateValues(link);
        // dispose does not fire EXIT_ON_CLOSE, so the application keeps running with UpdateValues
        // open.
        dispose();
    }

    private void btnTablesActionPerformed(java.awt.event.ActionEvent evt) {
        new TableGenerator();
        dispose();
    }

    private javax.swing.JButton btnTables;
    private javax.swing.JButton btnUpdate;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tableLinks;

}
