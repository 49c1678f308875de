/*
 * Solves the square linear system A x = b by Gaussian elimination with partial pivoting, followed
 * by back substitution. Callers fill the public array A and then call solve with b and an output
 * array x. Elimination overwrites both A and b, so each solve needs freshly loaded values.
 */
package com.syvodex.ejb.math.optimization.linearprogramming;

public class Matrix {
    public double [][] A;

        private int size;

        private double[] temp;

        public Matrix(int size) {
            this.A = new double[size][size];
            this.temp = new double[size];
            this.size = size;
        }


       /**
        * Example: A = [[1,2],[3,4]] and b = [5,6]. Row 1 becomes the pivot and is swapped up, and
        * elimination leaves the second row as [0, 2/3] with b = [6,3]. Back substitution then
        * gives x = [-4, 4.5]. A size of 0 returns true without doing any work.
        */
       public boolean solve(double[] x, double[] b) {
            int pivot;
            double multipl;
            double max;
            double dtemp;

            for (int i=0;i<size-1;i++) {
                max = Math.abs(this.A[i][i]);
                pivot = i;

                // Picks the row with the largest magnitude in column i at or below row i; on a tie
                // the earlier row is kept.
                for (int k=i+1;k<size;k++)
                    if (Math.abs(this.A[k][i]) >max) {
                        max=Math.abs(this.A[k][i]);
                        pivot = k;
                    }

                // b is swapped along with the row so that the system stays equivalent.
                if (pivot != i) {
                    dtemp = b[pivot];
                    b[pivot]=b[i];
                    b[i] = dtemp;
                    for (int j=0; j<size;j++) {
                        dtemp = this.A[pivot][j];
                        this.A[pivot][j] = this.A[i][j];
                        this.A[i][j] = dtemp;
                    }
                }

                // A zero pivot here means the whole column below it is zero, so elimination is
                // skipped. That row is never changed again, so back substitution later returns
                // false.
                if (this.A[i][i] != 0)
                    for (int ii=i+1;ii<size;ii++) {
                        multipl = this.A[ii][i]/this.A[i][i];
                        b[ii] -= multipl*b[i];
                        for (int j=i;j<size;j++)
                            this.A[ii][j] -= multipl*this.A[i][j];
                    }
            }

            // Works from the last row upward, subtracting the x values already found for the
            // columns to the right.
            for (int ii=size-1;ii>=0;ii--) {
                x[ii] = b[ii];
                for (int i=size-1;i>ii;i--)
                    x[ii] -= x[i]*this.A[ii][i];
                if (this.A[ii][ii] != 0)
                    x[ii] /= this.A[ii][ii];
                else
                    return false;
            }
            // Returns true when every pivot is nonzero.
            return true;
        }
}
