package com.syvodex.ejb.statistics.hypothesis;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home. create() declares only CreateException because local views do not go through RMI.
 */
public interface NormalHypothesisLocalHome extends EJBLocalHome {
	
	/**In order to obtain a local stub, EJB client must call its the <CODE>create*</CODE> method (well, to call
	 *that you must have a local home object, obviously). This can be done in Java by somethingn like
	 *``NormalHypothesisLocalHome home =<CODE>INITIAL_CONTEXT.lookup("NormalHypothesisLocal")</CODE>; 
	 *NormalHypothesisLocal normalHypothesisLocal_1 = home.</CODE>create</CODE>() <CODE>. . .</CODE>''.
	 */
	public NormalHypothesisLocal create() throws CreateException;
}
