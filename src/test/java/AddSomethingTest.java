/*
 * Checks the AddSomething bean. Pressing its Add button reaches each registered listener with the
 * bean as source and the text field's current text, and removed listeners are skipped.
 * Introspector finds the textField1Text property and the addSomething event set. JUnit makes a new
 * instance for each test method, so each test starts with its own bean and empty heard list.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.EventObject;
import java.util.Vector;

import org.junit.Test;

/**
 * The AddSomething bean, its listeners and its BeanInfo.
 */
public class AddSomethingTest {
	AddSomething bean = new AddSomething();
	Vector heard = new Vector();

	/**
	 * Records "name:text" for each event, after asserting that the source is this test's bean.
	 */
	AddSomethingListener listener(final String name) {
		return new AddSomethingListener() {
			public void button1Action_actionPerformed(EventObject newEvent) {
				assertSame(bean, newEvent.getSource());
				heard.addElement(name + ":" + ((AddSomething) newEvent.getSource()).getTextField1Text());
			}
		};
	}

	void pressAdd() {
		// Takes the bean's first child component to be the Add button.
		Button add = (Button) bean.getComponent(0);
		// dispatchEvent hands the ActionEvent to the button's listeners on this thread, so the
		// listeners have run before the call returns.
		add.dispatchEvent(new ActionEvent(add, ActionEvent.ACTION_PERFORMED, add.getLabel()));
	}

	@Test
	public void pressingAddReachesEveryListenerWithThePanel() {
		bean.addAddSomethingListener(listener("a"));
		bean.addAddSomethingListener(listener("b"));
		bean.setTextField1Text("disk");
		pressAdd();
		// Listeners are heard in the order they were added.
		assertEquals("[a:disk, b:disk]", heard.toString());
	}

	@Test
	public void removedListenersAreNoLongerNotified() {
		AddSomethingListener a = listener("a"), b = listener("b"), c = listener("c");
		bean.addAddSomethingListener(a);
		bean.addAddSomethingListener(b);
		bean.addAddSomethingListener(c);
		bean.removeAddSomethingListener(a);
		pressAdd();
		// The field was never set, so each entry is empty after the colon.
		assertEquals("[b:, c:]", heard.toString());
		bean.removeAddSomethingListener(b);
		bean.removeAddSomethingListener(c);
		heard.removeAllElements();
		pressAdd();
		assertEquals("[]", heard.toString());
	}

	@Test
	public void introspectionReportsThePropertyAndTheEventSet() throws Exception {
		BeanInfo info = Introspector.getBeanInfo(AddSomething.class);
		PropertyDescriptor text = null;
		// Searches by name rather than by position, so other properties the bean exposes, such as
		// inherited AWT ones, don't interfere.
		for (int i = 0; i < info.getPropertyDescriptors().length; i++)
			if (info.getPropertyDescriptors()[i].getName().equals("textField1Text"))
				text = info.getPropertyDescriptors()[i];
		assertEquals("getTextField1Text", text.getReadMethod().getName());
		assertEquals("setTextField1Text", text.getWriteMethod().getName());
		EventSetDescriptor events = null;
		for (int i = 0; i < info.getEventSetDescriptors().length; i++)
			if (info.getEventSetDescriptors()[i].getName().equals("addSomething"))
				events = info.getEventSetDescriptors()[i];
		assertNotNull(events);
		assertEquals("addAddSomethingListener", events.getAddListenerMethod().getName());
		assertEquals("removeAddSomethingListener", events.getRemoveListenerMethod().getName());
	}
}
