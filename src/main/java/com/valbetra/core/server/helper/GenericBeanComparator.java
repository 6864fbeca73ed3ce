package com.valbetra.core.server.helper;

import java.util.Comparator;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * BeanComparator has a feature to sort a list of objects with given property and a comparator.
 * E.g. <code>
 * List<Field> fieldList = new ArrayList<Field>();
 * Field f1 = new Field();
 * f1.setName("1");
 * Field f2 = new Field();
 * f2.setName("2");
 * fieldList.add(f2); fieldList.add(f1);
 * Collections.sort(fieldList, new BeanComparator("name", new ReverseComparator()));
 * </code> is identical to <code>
 * List<Field> fieldList = new ArrayList<Field>();
 * Field f1 = new Field();
 * f1.setName("1");
 * Field f2 = new Field();
 * f2.setName("2");
 * fieldList.add(f2); 
 * fieldList.add(f1);
 * Collections.sort(fieldList, new GenericBeanComparator<Field>("name", new ReverseComparator()));
 * </code>
 */
public class GenericBeanComparator<T> implements Comparator<T> {
	
	/**
	 * Raw BeanComparator, which reads the named property through bean getters.
	 */
	private final BeanComparator myBeanComparator;
	
	
	/**
	 * Constructor of {@link BeanComparator}.
	 * 
	 * @param property
	 *            String property name of object.
	 */
	public GenericBeanComparator(String property) {
		this.myBeanComparator = new BeanComparator(property);
	}
	
	
	/**
	 * Constructor of {@link BeanComparator}.
	 * 
	 * @param property
	 *            String property name of object.
	 * 
	 * @param comparator
	 *            to compare.
	 */
	public GenericBeanComparator(String property, ReverseComparator comparator) {
		// Only a ReverseComparator is accepted, so this overload can only give a reversed order.
		this.myBeanComparator = new BeanComparator(property, comparator);
	}
	
	
	/**
	 * Compares its two objects for order.
	 */
	@Override
	public int compare(T o1, T o2) {
		// Typed wrapper that passes both objects straight through; a missing property causes an
		// error from BeanComparator.
		return this.myBeanComparator.compare(o1, o2);
	}
	
}
