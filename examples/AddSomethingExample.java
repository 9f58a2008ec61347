import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.EventObject;

/**
 * The AddSomething bean's short example: its properties and event sets as a
 * builder tool sees them, then the bean in a frame, printing the text field's
 * content each time Add is pressed.
 */
public class AddSomethingExample {
	public static void main(String[] args) throws Exception {
		BeanInfo info = Introspector.getBeanInfo(AddSomething.class);
		PropertyDescriptor[] properties = info.getPropertyDescriptors();
		for (int i = 0; i < properties.length; i++)
			System.out.println("Property: " + properties[i].getName());
		EventSetDescriptor[] eventSets = info.getEventSetDescriptors();
		for (int i = 0; i < eventSets.length; i++)
			System.out.println("Event set: " + eventSets[i].getName());

		AddSomething bean = new AddSomething();
		bean.addAddSomethingListener(new AddSomethingListener() {
			public void button1Action_actionPerformed(EventObject newEvent) {
				System.out.println("Added: " + ((AddSomething) newEvent.getSource()).getTextField1Text());
			}
		});
		Frame frame = new Frame("AddSomethingExample");
		frame.add("Center", bean);
		frame.setSize(bean.getSize());
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		frame.setVisible(true);
	}
}
