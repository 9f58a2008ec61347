import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Every lookup in this class degrades rather than throws. It tries reflective getMethod first,
 * then findMethod by name and count, then a simpler descriptor, and finally returns null. Each
 * failure goes to the empty handleException.
 */
public class AddSomethingBeanInfo extends SimpleBeanInfo {
	/**
	 * Gets the event set descriptor of the Java bean component.
	 */
	public EventSetDescriptor addSomethingEventSetDescriptor() {
		EventSetDescriptor aDescriptor = null;
		try {
			try {
				MethodDescriptor[] eventMethodDescriptors = {button1Action_actionPerformed_javaawteventActionEventMethodEventDescriptor()};
				Method anAddMethod = null;
				try {
					Class[] aParameterTypes = {AddSomethingListener.class};
					anAddMethod = getBeanClass().getMethod("addAddSomethingListener", aParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					anAddMethod = findMethod(getBeanClass(), "addAddSomethingListener", 1);
				};
				Method aRemoveMethod = null;
				try {
					Class[] aParameterTypes = {AddSomethingListener.class};
					aRemoveMethod = getBeanClass().getMethod("removeAddSomethingListener", aParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aRemoveMethod = findMethod(getBeanClass(), "removeAddSomethingListener", 1);
				};
				// If the listener class cannot be loaded, this path, the fallback below and the
				// outer catch all fail in turn, and the method returns null.
				aDescriptor = new EventSetDescriptor("addSomething", AddSomethingListener.class, eventMethodDescriptors, anAddMethod, aRemoveMethod);
			} catch (Throwable exception) {
				handleException(exception);
				String[] eventMethodNames = new String[1];
				eventMethodNames[0] = "button1Action_actionPerformed";
				// This constructor looks up the add and remove methods by name on the bean class.
				aDescriptor = new EventSetDescriptor(getBeanClass(), "addSomething", AddSomethingListener.class, eventMethodNames, "addAddSomethingListener", "removeAddSomethingListener");
			}
		} catch (Throwable exception) {
			handleException(exception);
		};
		return aDescriptor;
	}
	/**
	 * Gets the method descriptor of the listener's event method.
	 */
	public MethodDescriptor button1Action_actionPerformed_javaawteventActionEventMethodEventDescriptor() {
		MethodDescriptor aDescriptor = null;
		try {
			Method aMethod = null;
			try {
				Class[] aParameterTypes = {java.util.EventObject.class};
				// The event method is looked up on the listener interface, not on the bean class.
				aMethod = AddSomethingListener.class.getMethod("button1Action_actionPerformed", aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aMethod = findMethod(AddSomethingListener.class, "button1Action_actionPerformed", 1);
			};
			try {
				ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
				aParameterDescriptor1.setName("arg1");
				// The display name matches the parameter name in AddSomethingListener.
				aParameterDescriptor1.setDisplayName("newEvent");
				ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[1];
				aParameterDescriptors[0] = aParameterDescriptor1;
				aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			};
			aDescriptor.setDisplayName("button1Action_actionPerformed(java.awt.event.ActionEvent)");
		} catch (Throwable exception) {
			handleException(exception);
		};
		return aDescriptor;
	}
	/**
	 * Finds the method in the given bean class with the given name
	 * and parameter count.
	 *
	 * @param beanClass the bean Class to introspect.
	 * @param name the name of the Method to find.
	 * @param paramCount the number of parameters the desired method has
	 * @return the desired Method, or null if not found
	 */
	public static Method findMethod(Class beanClass, String name, int paramCount) {
		// Only name and parameter count are compared, and getMethods returns public methods in no
		// fixed order. Among overloads with the same count, either may be returned. The result is
		// null when none matches or reflection fails.
		try {
			Method[] methods = beanClass.getMethods();
			for (int i = 0; i < methods.length; i++) {
				Method method = methods[i];
				Class[] parameterTypes = method.getParameterTypes();
				if (parameterTypes.length != paramCount)
					continue;
				String methodName = method.getName();
				if (methodName.equals(name))
					return method;
			}
		} catch (Throwable exception) {}
		return null;
	}
	/**
	 * Gets the additional BeanInfo objects for this bean.
	 * Try to load the BeanInfo for the superclass.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		BeanInfo[] temp = null;
		BeanInfo ret = null;
		Class cls = null;
		try {
			// The superclass of AddSomething is Panel, so inherited AWT properties are reported
			// through the returned BeanInfo. The result is null when the descriptor or the
			// introspection fails.
			cls = getBeanDescriptor().getBeanClass().getSuperclass();
		} catch (Throwable exception) {
			// Just return null if we can't find the bean's class.
			return null;
		};
		try {
			ret = Introspector.getBeanInfo(cls);
		} catch (IntrospectionException exc) {}
		;
		if (ret != null) {
			temp = new BeanInfo[1];
			temp[0] = ret;
			return temp;
		}
		return null;
	}
	/**
	 * Gets the bean's Class object.
	 * @return Class
	 */
	public static Class getBeanClass() {
		// A missing class escapes here as NoClassDefFoundError. Every caller shown wraps the call in
		// a catch of Throwable.
		return AddSomething.class;
	}
	/**
	 * Gets the bean's Class name.
	 * @return String
	 */
	public static String getBeanClassName() {
		return "AddSomething";
	}
	/**
	 * Gets the bean's BeanDescriptor object.
	 * @return BeanDescriptor
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor beanDescriptor = null;
		try {
			beanDescriptor = new BeanDescriptor(AddSomething.class);
		} catch (Throwable exception) {};
		// The result is null when the class cannot be loaded, because the Error is caught here.
		return beanDescriptor;
	}
	/**
	 * Gets the event set descriptors of the Java bean component.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			// The helper never throws, so a failed lookup shows up as a null element in the array
			// rather than as a null return.
			EventSetDescriptor[] aDescriptorList = {addSomethingEventSetDescriptor(),};
			return aDescriptorList;
		} catch (Throwable exception) {
			handleException(exception);
		};
		return null;
	}
	/**
	 * Gets the method descriptors of the Java bean component.
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		try {
			// The Introspector uses a non-null list in place of reflection, so only these three
			// methods are reported for this class. A null return falls back to reflection.
			MethodDescriptor[] aDescriptorList = {getTextField1TextMethodDescriptor(), main_javalangString__MethodDescriptor(), setTextField1Text_javalangStringMethodDescriptor(),};
			return aDescriptorList;
		} catch (Throwable exception) {
			handleException(exception);
		};
		return null;
	}
	/**
	 * Gets the property descriptors of the Java bean component.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			PropertyDescriptor[] aDescriptorList = {textField1TextPropertyDescriptor(),};
			return aDescriptorList;
		} catch (Throwable exception) {
			handleException(exception);
		};
		return null;
	}
	/**
	 * Gets the method descriptor of getTextField1Text.
	 */
	public MethodDescriptor getTextField1TextMethodDescriptor() {
		MethodDescriptor aDescriptor = null;
		try {
			Method aMethod = null;
			try {
				Class[] aParameterTypes = new Class[0];
				aMethod = getBeanClass().getMethod("getTextField1Text", aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aMethod = findMethod(getBeanClass(), "getTextField1Text", 0);
			};
			try {
				ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[0];
				aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			};
		} catch (Throwable exception) {
			handleException(exception);
		};
		return aDescriptor;
	}
	/**
	 * Called when an exception occurs probably due to a missing method.
	 */
	private void handleException(Throwable t) {}
	/**
	 * Gets the method descriptor of main.
	 */
	public MethodDescriptor main_javalangString__MethodDescriptor() {
		MethodDescriptor aDescriptor = null;
		try {
			Method aMethod = null;
			try {
				Class[] aParameterTypes = {String[].class};
				aMethod = getBeanClass().getMethod("main", aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aMethod = findMethod(getBeanClass(), "main", 1);
			};
			try {
				ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
				aParameterDescriptor1.setName("arg1");
				aParameterDescriptor1.setDisplayName("args");
				ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[1];
				aParameterDescriptors[0] = aParameterDescriptor1;
				aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			};
		} catch (Throwable exception) {
			handleException(exception);
		};
		return aDescriptor;
	}
	/**
	 * Gets the method descriptor of setTextField1Text.
	 */
	public MethodDescriptor setTextField1Text_javalangStringMethodDescriptor() {
		MethodDescriptor aDescriptor = null;
		try {
			Method aMethod = null;
			try {
				Class[] aParameterTypes = {String.class};
				aMethod = getBeanClass().getMethod("setTextField1Text", aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aMethod = findMethod(getBeanClass(), "setTextField1Text", 1);
			};
			try {
				ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
				aParameterDescriptor1.setName("arg1");
				aParameterDescriptor1.setDisplayName("arg1");
				ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[1];
				aParameterDescriptors[0] = aParameterDescriptor1;
				aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			};
		} catch (Throwable exception) {
			handleException(exception);
		};
		return aDescriptor;
	}
	/**
	 * Gets the property descriptor of the textField1Text property.
	 */
	public PropertyDescriptor textField1TextPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[0];
					aGetMethod = getBeanClass().getMethod("getTextField1Text", aGetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getTextField1Text", 0);
				};
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = {String.class};
					aSetMethod = getBeanClass().getMethod("setTextField1Text", aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setTextField1Text", 1);
				};
				aDescriptor = new PropertyDescriptor("textField1Text", aGetMethod, aSetMethod);
			} catch (Throwable exception) {
				handleException(exception);
				// This form finds getTextField1Text and setTextField1Text by the JavaBeans naming
				// rules. It is used when the explicit method lookup above threw.
				aDescriptor = new PropertyDescriptor("textField1Text", getBeanClass());
			};
		} catch (Throwable exception) {
			handleException(exception);
		};
		return aDescriptor;
	}
}
