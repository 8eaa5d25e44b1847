/*
 * Holds a city list split into twenty-two lettered lists, A to Z without I, O, U and V, and each
 * entry is a Bean carrying four strings. A caller fills it through the setters and then reads one
 * letter's list through the matching getter. Getters hand back the stored list itself and setters
 * keep the caller's list, so changes made through either side reach the same object. Nothing here
 * sorts, checks or supplies defaults, so a letter that was never set returns null rather than an
 * empty list.
 */
package com.renteren.trafmarket.android.pager.chosecity.bean;

import java.util.List;

public class IndexCityBean {

    /**
     * One entry in a lettered list: four independent strings with no checks, so any of them may be
     * null until its setter runs.
     */
    public static class Bean{
        private String city;
        private String pname;
        private String pid;
        private String cid;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }
    }

    /**
     * Each field holds the entries for its own letter; there are no fields for I, O, U or V, so a
     * caller can only reach the twenty-two letters declared here.
     */
    private List<Bean> A;
    private List<Bean> B;
    private List<Bean> C;
    private List<Bean> D;
    private List<Bean> E;
    private List<Bean> F;
    private List<Bean> G;
    private List<Bean> H;
    private List<Bean> J;
    private List<Bean> K;
    private List<Bean> L;
    private List<Bean> M;
    private List<Bean> N;
    private List<Bean> P;
    private List<Bean> Q;
    private List<Bean> R;
    private List<Bean> S;
    private List<Bean> T;
    private List<Bean> W;
    private List<Bean> X;
    private List<Bean> Y;
    private List<Bean> Z;

    /**
     * Every getter and setter pair below has this shape: the getter returns the field unchanged,
     * possibly null, and the setter stores the given reference, replacing the earlier list rather
     * than merging into it.
     */
    public List<Bean> getA() {
        return A;
    }

    public void setA(List<Bean> A) {
        this.A = A;
    }

    public List<Bean> getB() {
        return B;
    }

    public void setB(List<Bean> B) {
        this.B = B;
    }

    public List<Bean> getC() {
        return C;
    }

    public void setC(List<Bean> C) {
        this.C = C;
    }

    public List<Bean> getD() {
        return D;
    }

    public void setD(List<Bean> D) {
        this.D = D;
    }

    public List<Bean> getE() {
        return E;
    }

    public void setE(List<Bean> E) {
        this.E = E;
    }

    public List<Bean> getF() {
        return F;
    }

    public void setF(List<Bean> F) {
        this.F = F;
    }

    public List<Bean> getG() {
        return G;
    }

    public void setG(List<Bean> G) {
        this.G = G;
    }

    public List<Bean> getH() {
        return H;
    }

    public void setH(List<Bean> H) {
        this.H = H;
    }

    public List<Bean> getJ() {
        return J;
    }

    public void setJ(List<Bean> J) {
        this.J = J;
    }

    public List<Bean> getK() {
        return K;
    }

    public void setK(List<Bean> K) {
        this.K = K;
    }

    public List<Bean> getL() {
        return L;
    }

    public void setL(List<Bean> L) {
        this.L = L;
    }

    public List<Bean> getM() {
        return M;
    }

    public void setM(List<Bean> M) {
        this.M = M;
    }

    public List<Bean> getN() {
        return N;
    }

    public void setN(List<Bean> N) {
        this.N = N;
    }

    public List<Bean> getP() {
        return P;
    }

    public void setP(List<Bean> P) {
        this.P = P;
    }

    public List<Bean> getQ() {
        return Q;
    }

    public void setQ(List<Bean> Q) {
        this.Q = Q;
    }

    public List<Bean> getR() {
        return R;
    }

    public void setR(List<Bean> R) {
        this.R = R;
    }

    public List<Bean> getS() {
        return S;
    }

    public void setS(List<Bean> S) {
        this.S = S;
    }

    public List<Bean> getT() {
        return T;
    }

    public void setT(List<Bean> T) {
        this.T = T;
    }

    public List<Bean> getW() {
        return W;
    }

    public void setW(List<Bean> W) {
        this.W = W;
    }

    public List<Bean> getX() {
        return X;
    }

    public void setX(List<Bean> X) {
        this.X = X;
    }

    public List<Bean> getY() {
        return Y;
    }

    public void setY(List<Bean> Y) {
        this.Y = Y;
    }

    public List<Bean> getZ() {
        return Z;
    }

    public void setZ(List<Bean> Z) {
        this.Z = Z;
    }
}
