/*
 * Builds the fixed list of news categories that getCategories hands out, each entry with a display
 * name, a type and a number. The private populateCategories appends the entries in a set order.
 * getCategories clears the one shared list and then refills it, so it returns the same list object
 * on every call, and a list a caller kept from an earlier call is cleared and refilled by the next
 * call.
 */
package com.calmefen.category;

import com.calmefen.data.model.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryProvider {

  /**
   * The one list both methods work on. getCategories returns this object itself rather than a
   * copy, so any change a caller makes to it is wiped out by the next call.
   */
  private List<Category> categories = new ArrayList<>();
  /**
   * The first two entries use the types "latest" and "top" with 0. Every later entry uses "cat"
   * with its own distinct number.
   */
  private void populateCategories() {

    // The order of these add calls is the order of the returned list, so these two non-cat entries
    // always sit at indexes 0 and 1.
    categories.add(new Category("", "\u09b8\u09b0\u09cd\u09ac\u09b6\u09c7\u09b7 \u09b8\u0982\u09ac\u09be\u09a6", "latest", 0));

    categories.add(new Category("", "\u09b6\u09c0\u09b0\u09cd\u09b7 \u09b8\u0982\u09ac\u09be\u09a6", "top", 0));

    // The list is not sorted by the cat number: 7 comes before 1 and 3, and 8 comes last, because
    // only the call order counts.
    categories.add(new Category("", "\u09ae\u09b9\u09be\u09a8\u0997\u09b0 \u09b8\u09ae\u09df", "cat", 7));

    categories.add(new Category("", "\u09ac\u09be\u0982\u09b2\u09be\u09b0 \u09b8\u09ae\u09df", "cat", 1));

    categories.add(new Category("", "\u09ac\u09be\u09a3\u09bf\u099c\u09cd\u09af \u09b8\u09ae\u09df", "cat", 3));

    categories.add(new Category("", "\u0986\u09a8\u09cd\u09a4\u09b0\u09cd\u099c\u09be\u09a4\u09bf\u0995 \u09b8\u09ae\u09df", "cat", 6));

    categories.add(new Category("", "\u0996\u09c7\u09b2\u09be\u09b0 \u09b8\u09ae\u09df", "cat", 5));

    categories.add(new Category("", "\u09ac\u09bf\u09a8\u09cb\u09a6\u09a8\u09c7\u09b0 \u09b8\u09ae\u09df", "cat", 4));

    categories.add(new Category("", "\u09a4\u09a5\u09cd\u09af \u09aa\u09cd\u09b0\u09af\u09c1\u0995\u09cd\u09a4\u09bf\u09b0 \u09b8\u09ae\u09df", "cat", 9));


    categories.add(new Category("", "\u09aa\u09cd\u09b0\u09ac\u09be\u09b8\u09c7 \u09b8\u09ae\u09df", "cat", 15));

    categories.add(new Category("", "\u09b6\u09bf\u0995\u09cd\u09b7\u09be \u09b8\u09ae\u09df", "cat", 35));

    categories.add(new Category("", "\u09aa\u09b6\u09cd\u099a\u09bf\u09ae\u09ac\u0999\u09cd\u0997", "cat", 63));

    categories.add(new Category("", "\u09b6\u09c7\u09df\u09be\u09b0 \u09ac\u09be\u099c\u09be\u09b0", "cat", 25));



    categories.add(new Category("", "\u09b8\u09cd\u09ac\u09be\u09b8\u09cd\u09a5\u09cd\u09af", "cat", 60));

    categories.add(new Category("", "\u09a7\u09b0\u09cd\u09ae", "cat", 61));

    categories.add(new Category("", "\u099a\u09be\u0995\u09b0\u09bf", "cat", 62));

    categories.add(new Category("", "\u09b2\u09be\u0987\u09ab\u09b8\u09cd\u099f\u09be\u0987\u09b2", "cat", 12));

    categories.add(new Category("", "\u09b0\u09b8\u09c1\u0987 \u0998\u09b0", "cat", 19));

    categories.add(new Category("", "\u09b8\u09be\u0995\u09cd\u09b7\u09be\u09ce\u0995\u09be\u09b0", "cat", 16));

    categories.add(new Category("", "\u09ae\u09c1\u0995\u09cd\u09a4\u0995\u09a5\u09be", "cat", 17));

    categories.add(new Category("", "\u09ad\u09cd\u09b0\u09ae\u09a3", "cat", 14));

    categories.add(new Category("", "\u09b0\u09be\u09b6\u09bf\u09ab\u09b2", "cat", 10));



    categories.add(new Category("", "\u09ac\u0987\u09ae\u09c7\u09b2\u09be", "cat", 21));

    categories.add(new Category("", "\u09ad\u09be\u0987\u09b0\u09be\u09b2", "cat", 65));


    categories.add(new Category("", "\u0985\u09a8\u09cd\u09af\u09be\u09a8\u09cd\u09af \u09b8\u09ae\u09df", "cat", 8));

  }

  /**
   * Each call builds the 25 entries anew, so a second call on the same instance returns every
   * category once.
   */
  public List<Category> getCategories() {
    // Without this clear, a second call would append to the 25 entries already held and return 50,
    // with each category twice.
    categories.clear();
    populateCategories();
    return categories;
  }
}
