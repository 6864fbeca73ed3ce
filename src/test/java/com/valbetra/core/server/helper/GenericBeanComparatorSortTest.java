/*
 * Sorts a list of small beans with GenericBeanComparator, which compares the values of the
 * property it is given by name. The tests check ascending string order, descending numeric order
 * through a reversing comparator, and failure on a property the bean does not have.
 */
package com.valbetra.core.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.comparators.ReverseComparator;
import org.junit.jupiter.api.Test;

class GenericBeanComparatorSortTest {

    /**
     * A public class with public getters, the shape that reading a bean property by name expects.
     */
    public static class Branch {
        private final String name;
        private final int clients;

        public Branch(String name, int clients) {
            this.name = name;
            this.clients = clients;
        }

        public String getName() {
            return name;
        }

        public int getClients() {
            return clients;
        }
    }

    private static List<String> names(List<Branch> branches) {
        List<String> names = new ArrayList<>();
        branches.forEach(b -> names.add(b.getName()));
        return names;
    }

    /**
     * Each test gets a new unsorted list, since sort works in place.
     */
    private final List<Branch> branches = new ArrayList<>(Arrays.asList(
            new Branch("Tema", 40), new Branch("Accra", 120), new Branch("Kumasi", 75)));

    @Test
    void sortsBeansByTheNamedProperty() {
        branches.sort(new GenericBeanComparator<Branch>("name"));
        assertEquals(Arrays.asList("Accra", "Kumasi", "Tema"), names(branches));
    }

    @Test
    void reverseComparatorSortsDescendingOnNumbers() {
        branches.sort(new GenericBeanComparator<Branch>("clients", new ReverseComparator()));
        // Descending by clients gives Accra 120, Kumasi 75, Tema 40, which is also the
        // alphabetical order.
        assertEquals(Arrays.asList("Accra", "Kumasi", "Tema"), names(branches));
    }

    @Test
    void unknownPropertyFails() {
        GenericBeanComparator<Branch> comparator = new GenericBeanComparator<>("manager");
        // The constructor accepts the unknown name; the failure only comes when compare reads the
        // property.
        assertThrows(RuntimeException.class, () -> comparator.compare(branches.get(0), branches.get(1)));
    }
}
