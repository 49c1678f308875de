/*
 * Drives the Probability and RandomVariables beans through remote homes from one shared naming
 * context. It checks event measures, relabelling of a defined set, rejected input and moments
 * against hand-worked numbers. Each business call also spends one of the 500 calls counted in a
 * static field of the bean class.
 */
package com.syvodex.ejb.statistics.discreteprb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Calls the two discrete probability components through the embedded container, as a remote
 * client does.
 */
public class DiscreteProbabilityTest
{
  private static final double DELTA = 1e-9;

  private static Context ctx;

  @BeforeClass
  public static void boot() throws Exception
  {
    ctx = new InitialContext();
  }

  @AfterClass
  public static void shutDown() throws Exception
  {
    ctx.close();
  }

  private static ProbabilityHome probabilityHome() throws Exception
  {
    return (ProbabilityHome) PortableRemoteObject.narrow(
        ctx.lookup("Probability"), ProbabilityHome.class);
  }

  @Test
  public void evaluatesEventProbabilities() throws Exception
  {
    Probability probability =
        probabilityHome().create(new int[] {1, 2, 3, 4}, new double[] {0.1, 0.2, 0.3, 0.4});
    // Index 2 named twice counts once, so the event is {1, 2} with probability 0.1 + 0.2 = 0.3.
    assertEquals(0.3, probability.getProbability(new int[] {1, 2, 2}), DELTA);
    int[] eventA = {1, 2};
    int[] eventB = {2, 3};
    // The union {1, 2, 3} has 0.6 and the intersection {2} has 0.2. P(A|B) is 0.2 / 0.5 = 0.4, and
    // the complement of A is 1 - 0.3.
    assertEquals(0.6, probability.probabilityUnion(eventA, eventB), DELTA);
    assertEquals(0.2, probability.probabilityIntersection(eventA, eventB), DELTA);
    assertEquals(0.4, probability.conditionalProbability(eventA, eventB), DELTA);
    assertEquals(0.7, probability.complementaryProbability(eventA), DELTA);
    // Relabels the probabilities defined at position 0 as indices 5 to 8, so index 8 takes the
    // fourth value, 0.4.
    probability.setProbability(0, new int[] {5, 6, 7, 8});
    assertEquals(0.4, probability.getProbability(new int[] {8}), DELTA);
    // These three methods take their arguments as independent probabilities, not as indices;
    // eventProbability gives 0.8·0.5 + 0.2·0.5 = 0.5.
    assertEquals(1 - 0.5 * 0.5 * 0.8, probability.probabilityOfUnion(0.5, 0.5, 0.2), DELTA);
    assertEquals(0.05, probability.probabilityOfIntersection(0.5, 0.5, 0.2), DELTA);
    assertEquals(0.5 * 0.8 + 0.5 * 0.2, probability.eventProbability(0.5, 0.8, 0.2), DELTA);
  }

  @Test
  public void rejectsAProbabilityAboveOne() throws Exception
  {
    try
    {
      // The 1.5 is rejected before anything is stored. fail throws an AssertionError, which the
      // catch below does not swallow.
      probabilityHome().create().setProbability(new int[] {1, 2}, new double[] {1.5, 0.5});
      fail("1.5 is no probability");
    }
    catch (WrongProbabilityException expected)
    {
    }
  }

  @Test
  public void rejectsAnEventOutsideTheSetOrBeforeAnyIsSet() throws Exception
  {
    Probability probability = probabilityHome().create();
    try
    {
      // With no probability defined, the position in use is still -1.
      probability.getProbability(new int[] {1});
      fail("no probability is set yet");
    }
    catch (ProbabilityNotSetException expected)
    {
    }
    probability.setProbability(new int[] {1, 2}, new double[] {0.5, 0.5});
    try
    {
      // Index 3 is not among the defined indices 1 and 2.
      probability.getProbability(new int[] {3});
      fail("index 3 is not in the set");
    }
    catch (IncompatibleEventException expected)
    {
    }
  }

  @Test
  public void computesRandomVariableMoments() throws Exception
  {
    RandomVariables variables = ((RandomVariablesHome) PortableRemoteObject.narrow(
        ctx.lookup("RandomVariables"), RandomVariablesHome.class))
        .create(new double[] {1, 2, 3}, new int[] {1, 1, 2});
    // Inserting at 0 shifts the variable created above to index 1.
    variables.insertRandomVariable(0, new double[] {0, 10}, new int[] {3, 1});
    // Frequencies 1, 1, 2 sum to 4, giving 0.25, 0.25, 0.5. Values up to 2 add to 0.5, the mean is
    // 0.25 + 0.5 + 1.5 = 2.25 and the second moment is 0.25 + 1 + 4.5 = 5.75.
    assertArrayEquals(new double[] {0.25, 0.25, 0.5},
        variables.getProbabilityOfRandomVariable(1), DELTA);
    assertEquals(0.5, variables.cumulativeDistFunc(1, 2), DELTA);
    assertEquals(2.25, variables.expectedValue(1), DELTA);
    assertEquals(5.75 - 2.25 * 2.25, variables.variance(1), DELTA);
    // For the inserted variable, value 10 with frequency 1 of 4 gives 2.5.
    assertEquals(2.5, variables.expectedValue(0), DELTA);
    variables.removeRandomVariable(0);
    // Removing index 0 moves the first variable back to the front.
    assertArrayEquals(new double[] {1, 2, 3}, variables.getFunctionOfRandomVariable(0), 0);
  }
}
