package com.syvodex.ejb.statistics.pdistributions;

/**
 * A DemoException. Thrown when the EJB bean has expired.
 * 
 */
public class LogNormalProbabilityDistributionDemoException extends Exception {

   public LogNormalProbabilityDistributionDemoException () {
      super();
   }

   public LogNormalProbabilityDistributionDemoException (String message) {
      super(message);
   }

   /**
    * Only the text of e is kept; e is not chained as the cause.
    */
   public LogNormalProbabilityDistributionDemoException(Exception e) {
      super (e.toString());
   }

}
