package com.syvodex.ejb.finance.interest.jdbc;

/**
 * <p>Die Laufzeitausnahme beschreibt einen nicht erfolgreichen Datenbankaufruf oder -empfang.
 */
public class ValueOfAnnuityCertainJDBCException extends RuntimeException {

  /**
   * Unchecked, so callers need not catch it; it carries only a message.
   */
  public ValueOfAnnuityCertainJDBCException( String message ) {
   super( message );
  }

}
