package com.syvodex.ejb.finance.bonds.pricing;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * Constants are compared by reference. The constructor is private, so only the instances declared
 * here exist, and their numbers repeat across groups. A copy that a remote call deserializes is
 * replaced by the declared instance with the same identity, so == stays true across the call.
 */
public class BlackScholesConstants implements Serializable {

  /** Call/Put OptionType. */
  public static final BlackScholesConstants CALL = new BlackScholesConstants(0);
  public static final BlackScholesConstants PUT = new BlackScholesConstants(1);

  /** Fixed/Floating strike OptionType. */
  public static final BlackScholesConstants STRIKE = new BlackScholesConstants(2);
  public static final BlackScholesConstants RATE = new BlackScholesConstants(3);

  /** Average/Extremum-Based LookbackOption-Type. */
  public static final BlackScholesConstants ARITHMETIC = new BlackScholesConstants(4);
  public static final BlackScholesConstants GEOMETRIC = new BlackScholesConstants(5);
  /**
   * MIN and MAX reuse 4 and 5 from ARITHMETIC and GEOMETRIC, so value() cannot tell these groups
   * apart; compare with == instead.
   */
  public static final BlackScholesConstants MIN = new BlackScholesConstants(4);
  public static final BlackScholesConstants MAX = new BlackScholesConstants(5);

  
  /** Numerical MethodType. */
  public static final BlackScholesConstants EXPLICIT = new BlackScholesConstants(6);
  public static final BlackScholesConstants FULLY_IMPLICIT = new BlackScholesConstants(7);
  public static final BlackScholesConstants CRANCK_NICHOLSON = new BlackScholesConstants(8);

  /** BarrierOptionType constants. */
  public static final BlackScholesConstants BARRIER = new BlackScholesConstants(1);
  public static final BlackScholesConstants PARISIAN = new BlackScholesConstants(3);
  public static final BlackScholesConstants PARASIAN = new BlackScholesConstants(4);
  public static final BlackScholesConstants UP = new BlackScholesConstants(5);
  public static final BlackScholesConstants DOWN = new BlackScholesConstants(6);
  public static final BlackScholesConstants IN = new BlackScholesConstants(7);
  public static final BlackScholesConstants OUT = new BlackScholesConstants(8);

  /** OutputType. */
  public static final BlackScholesConstants PRICE = new BlackScholesConstants(0);
  public static final BlackScholesConstants DELTA = new BlackScholesConstants(1);
  public static final BlackScholesConstants GAMMA = new BlackScholesConstants(2);
  public static final BlackScholesConstants THETA = new BlackScholesConstants(3);
  public static final BlackScholesConstants VEGA = new BlackScholesConstants(4);
  public static final BlackScholesConstants RHO = new BlackScholesConstants(5);
  public static final BlackScholesConstants RISK_FREE_RATE = new BlackScholesConstants(7);
  public static final BlackScholesConstants PRICE_VOLATILITY = new BlackScholesConstants(8);

  /**
   * Return enumeration value.
   * @return enumeration value
   */
  public int value() {
    return value;
	}

  // private members

  private final int value;

  /** Order of construction, unique where value() is not. */
  private final int identity;

  /** No initializer, so the counts made while the constants above are built are kept. */
  private static int created;

  private BlackScholesConstants(int value){
    this.value = value;
    this.identity = created++;
	}

  /**
   * Returns the declared constant with this copy's identity.
   * @return the constant that was serialized
   */
  private Object readResolve() throws ObjectStreamException {
    try {
      for (Field field : BlackScholesConstants.class.getFields()) {
        BlackScholesConstants constant = (BlackScholesConstants) field.get(null);
        if (constant.identity == identity)
          return constant;
      }
    } catch (IllegalAccessException e) {
      throw new java.io.InvalidObjectException(e.toString());
    }
    throw new java.io.InvalidObjectException("no BlackScholesConstants with identity " + identity);
  }
}
