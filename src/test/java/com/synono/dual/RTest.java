/*
 * Uses reflection to check that every int field in R's nested classes has top byte 0x7f, shares
 * one type byte with its class that no other class uses, and repeats no id.
 */
package com.synono.dual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class RTest {
  @org.junit.Test
  public void idsFollowTheTableRules() throws IllegalAccessException {
    Map<Integer, String> typeOwners = new HashMap<>();
    Map<Integer, String> idOwners = new HashMap<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        // Bits 16 to 23: 0x7f020003 gives 0x02.
        int idType = (id >> 16) & 0xff;
        String name = type.getSimpleName() + "." + field.getName();
        assertEquals(name + " package byte", 0x7f, id >>> 24);
        if (typeByte == null) {
          typeByte = idType;
          // put returns the earlier owner, so non-null means another class took this type byte.
          assertNull(name + " type byte taken", typeOwners.put(typeByte, type.getSimpleName()));
        }
        assertEquals(name + " type byte", (int) typeByte, idType);
        assertNull(name + " id repeated", idOwners.put(id, name));
      }
    }
    // Stops the test passing vacuously when R declares no fields.
    assertFalse("R has no ids", idOwners.isEmpty());
  }
}
