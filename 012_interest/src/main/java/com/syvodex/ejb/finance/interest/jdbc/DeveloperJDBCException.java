package com.syvodex.ejb.finance.interest.jdbc;

/**
 * <p>Die Laufzeitausnahme beschreibt einen nicht erfolgreichen Datenbankaufruf oder -empfang.
 */
public class DeveloperJDBCException extends RuntimeException {

  /**
   * Unchecked, so callers need not catch it; it carries only a message.
   */
  public DeveloperJDBCException( String message ) {
   super( message );
  }

}
