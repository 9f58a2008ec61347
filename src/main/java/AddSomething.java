import java.awt.Button;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;

/**
 * The AddSomething class merely contains a
 * button and a textfield. When the button is pressed,
 * we promote (fire) an AddSomething event to the listeners
 * so they can have a chance to do something with the
 * textfield contents if they want.
 */
class AddSomething extends Panel implements ActionListener{
	private Button ivjButton1 = null;
	private TextField ivjTextField1 = null;

	/**
	 * The field is transient, so a deserialized panel has no listeners until they are added again.
	 */
	protected transient AddSomethingListener fieldAddSomethingListenerEventMulticaster = null;
	/**
	 * Constructor
	 */
	public AddSomething() {
		super();
		initialize();
	}
	/**
	 * Constructor
	 */
	public AddSomething(LayoutManager layout) {
		// Unlike the no-argument constructor, this one skips initialize(). No button or text field
		// is added and nothing is wired.
		super(layout);
	}
	/**
	 * Handle our one action
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == getButton1())
			connEtoC1(e);
	}
	/**
	 * Add our listener to the multicaster
	 */
	public void addAddSomethingListener(AddSomethingListener newListener) {
		fieldAddSomethingListenerEventMulticaster = AddSomethingListenerEventMulticaster.add(fieldAddSomethingListenerEventMulticaster, newListener);
	}
	/**
	 * Button's action generates a button1_actionPerformed, which we re-promote (fire)
	 */
	private void connEtoC1(ActionEvent arg1) {
		try {
			// Listeners get a plain EventObject whose source is this panel, not the button's
			// ActionEvent. Anything they throw is swallowed by the empty handleException.
			this.fireButton1Action_actionPerformed(new EventObject(this));
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	/**
	 * Forward the event to the listeners.
	 */
	protected void fireButton1Action_actionPerformed(EventObject newEvent) {
		// Null means no listener has been added.
		if (fieldAddSomethingListenerEventMulticaster == null) {
			return;
		}
		fieldAddSomethingListenerEventMulticaster.button1Action_actionPerformed(newEvent);
	}
	/**
	 * Getter
	 */
	private Button getButton1() {
		// The button is created once, on first use. If creation throws, the error is ignored and
		// null is returned.
		if (ivjButton1 == null) {
			try {
				ivjButton1 = new Button();
				ivjButton1.setName("Button1");
				ivjButton1.setLabel("Add");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjButton1;
	}
	/**
	 * Getter
	 */
	private TextField getTextField1() {
		if (ivjTextField1 == null) {
			try {
				ivjTextField1 = new TextField();
				ivjTextField1.setName("TextField1");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjTextField1;
	}
	/**
	 * Getter
	 */
	public String getTextField1Text() {
		return getTextField1().getText();
	}
	/**
	 * Gets called when an error occurs; errors are ignored.
	 */
	private void handleException(Throwable exception) {}
	/**
	 * Handle button promotion.
	 */
	private void initConnections() {
		getButton1().addActionListener(this);
	}
	/**
	 * Lay out the button and the text field.
	 */
	private void initialize() {
		setName("AddSomething");
		setLayout(new GridLayout());
		setSize(426, 34);
		add(getButton1());
		// GridLayout ignores the name, so the components share one row in add order, button first.
		add(getTextField1(), getTextField1().getName());
		initConnections();
	}
	/**
	 * main entrypoint - starts the part when it is run as an application
	 * For testing, of course.
	 */
	public static void main(String[] args) {
		try {
			Frame frame;
			try {
				// This falls back to a plain Frame when the named test frame class cannot be
				// loaded.
				Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
				frame = (Frame) aFrameClass.newInstance();
			} catch (Throwable exception) {
				frame = new Frame();
			}
			AddSomething aAddSomething;
			aAddSomething = new AddSomething();
			frame.add("Center", aAddSomething);
			frame.setSize(aAddSomething.getSize());
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of java.awt.Panel");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Remove our listener from the multicaster
	 */
	public void removeAddSomethingListener(AddSomethingListener newListener) {
		fieldAddSomethingListenerEventMulticaster = AddSomethingListenerEventMulticaster.remove(fieldAddSomethingListenerEventMulticaster, newListener);
	}
	/**
	 * Setter
	 */
	public void setTextField1Text(String arg1) {
		getTextField1().setText(arg1);
	}
}
