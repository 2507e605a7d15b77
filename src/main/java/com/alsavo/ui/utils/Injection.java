/*
 * Fills every field marked InjectByName on the target and its superclasses with the view under
 * root whose resource id has the field's name.
 */
package com.alsavo.ui.utils;

import android.view.View;

import java.lang.reflect.Field;

public class Injection {
	// A view the layout lacks leaves its field null.
	public static void init2(Object target, View root) {
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.isAnnotationPresent(InjectByName.class)) {
					int id = root.getResources().getIdentifier(field.getName(), "id", root.getContext().getPackageName());
					// Marked fields may be protected or private, which reflection cannot set
					// without this.
					field.setAccessible(true);
					try {
						field.set(target, root.findViewById(id));
					} catch (IllegalAccessException e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
}
