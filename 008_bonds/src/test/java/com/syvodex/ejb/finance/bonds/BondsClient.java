package com.syvodex.ejb.finance.bonds;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import syvodex.lib.calendar.BusinessCalendar;

/**
 * Boots the embedded container for a test class and looks homes up as a remote client does.
 */
public abstract class BondsClient {

  static InitialContext ctx;

  /** A 365-day calendar with no holidays. */
  static final BusinessCalendar CALENDAR = new BusinessCalendar();

  @BeforeClass
  public static void boot() throws Exception {
    ctx = new InitialContext();
  }

  @AfterClass
  public static void close() throws Exception {
    ctx.close();
  }

  static <T> T home(String name, Class<T> type) throws Exception {
    return type.cast(PortableRemoteObject.narrow(ctx.lookup(name), type));
  }

  static Date date(int year, int month, int day) {
    return new GregorianCalendar(year, month - 1, day).getTime();
  }
}
