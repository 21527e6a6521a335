package com.lorvotro.analytics.base;

/**
 * Every accessor is abstract and returns a String with no arguments, so each implementation must
 * supply all of them; adding one breaks every implementer unless it gets a default body.
 */
public interface AnalyticsParams {
    /**
     * Accessors are grouped by letter, a bare name followed by numbered variants; the interface
     * sets no rule on null or empty return values.
     */
    String fieldA();

    String fieldA0();

    String fieldA1();

    String fieldA2();

    String fieldA3();

    String fieldA4();

    String fieldB();

    String fieldB0();

    String fieldB1();

    String fieldB2();

    String fieldB3();

    String fieldB4();

    String fieldC();

    String fieldC0();

    String fieldC1();

    String fieldC2();

    String fieldC3();

    String fieldC4();

    String fieldD();

    String fieldD0();

    String fieldD1();

    String fieldD2();

    String fieldD3();

    String fieldD4();

    String fieldE();

    String fieldE0();

    String fieldE1();

    String fieldE2();

    String fieldE3();

    String fieldE4();

    String fieldF();

    String fieldF0();

    String fieldF1();

    String fieldF2();

    String fieldF3();

    String fieldF4();

    String fieldG();

    String fieldG0();

    String fieldG1();

    String fieldG2();

    String fieldG3();

    String fieldG4();

    /**
     * From fieldH through fieldZ the numbered variants stop at 3 rather than 4.
     */
    String fieldH();

    String fieldH0();

    String fieldH1();

    String fieldH2();

    String fieldH3();

    String fieldI();

    String fieldI0();

    String fieldI1();

    String fieldI2();

    String fieldI3();

    String fieldJ();

    String fieldJ0();

    String fieldJ1();

    String fieldJ2();

    String fieldJ3();

    String fieldK();

    String fieldK0();

    String fieldK1();

    String fieldK2();

    String fieldK3();

    String fieldL();

    String fieldL0();

    String fieldL1();

    String fieldL2();

    String fieldL3();

    String fieldM();

    String fieldM0();

    String fieldM1();

    String fieldM2();

    String fieldM3();

    String fieldN();

    String fieldN0();

    String fieldN1();

    String fieldN2();

    String fieldN3();

    String fieldO();

    String fieldO0();

    String fieldO1();

    String fieldO2();

    String fieldO3();

    String fieldP();

    String fieldP0();

    String fieldP1();

    String fieldP2();

    String fieldP3();

    String fieldQ();

    String fieldQ0();

    String fieldQ1();

    String fieldQ2();

    String fieldQ3();

    String fieldR();

    String fieldR0();

    String fieldR1();

    String fieldR2();

    String fieldR3();

    String fieldS();

    String fieldS0();

    String fieldS1();

    String fieldS2();

    String fieldS3();

    String fieldT();

    String fieldT0();

    String fieldT1();

    String fieldT2();

    String fieldT3();

    String fieldU();

    String fieldU0();

    String fieldU1();

    String fieldU2();

    String fieldU3();

    String fieldV();

    String fieldV0();

    String fieldV1();

    String fieldV2();

    String fieldV3();

    String fieldW();

    String fieldW0();

    String fieldW1();

    String fieldW2();

    String fieldW3();

    String fieldX();

    String fieldX0();

    String fieldX1();

    String fieldX2();

    String fieldX3();

    String fieldY();

    String fieldY0();

    String fieldY1();

    String fieldY2();

    String fieldY3();

    String fieldZ();

    String fieldZ0();

    String fieldZ1();

    String fieldZ2();

    String fieldZ3();

    /**
     * Lowercase groups follow the uppercase ones; Java names are case-sensitive, so fielda and
     * fieldA are distinct methods that must both be implemented.
     */
    String fielda();

    String fielda0();

    String fielda1();

    String fielda2();

    String fielda3();

    String fielda4();

    String fieldb();

    String fieldb0();

    String fieldb1();

    String fieldb2();

    String fieldb3();

    String fieldb4();

    String fieldc();

    String fieldc0();

    String fieldc1();

    String fieldc2();

    String fieldc3();

    String fieldc4();

    String fieldd();

    String fieldd0();

    String fieldd1();

    String fieldd2();

    String fieldd3();

    String fieldd4();

    String fielde();

    String fielde0();

    String fielde1();

    String fielde2();

    String fielde3();

    String fielde4();

    String fieldf();

    String fieldf0();

    String fieldf1();

    String fieldf2();

    String fieldf3();

    String fieldf4();

    String fieldg();

    String fieldg0();

    String fieldg1();

    String fieldg2();

    String fieldg3();

    String fieldg4();

    /**
     * getScreen sits among the lowercase groups but is the only accessor outside the field naming
     * scheme; callers find it by this name.
     */
    String getScreen();

    String fieldh();

    String fieldh0();

    String fieldh1();

    String fieldh2();

    String fieldh3();

    String fieldh4();

    String fieldi();

    String fieldi0();

    String fieldi1();

    String fieldi2();

    String fieldi3();

    String fieldi4();

    String fieldj();

    String fieldj0();

    String fieldj1();

    String fieldj2();

    String fieldj3();

    String fieldj4();

    String fieldk();

    String fieldk0();

    String fieldk1();

    String fieldk2();

    String fieldk3();

    String fieldk4();

    String fieldl();

    String fieldl0();

    String fieldl1();

    String fieldl2();

    String fieldl3();

    String fieldl4();

    String fieldm();

    String fieldm0();

    String fieldm1();

    String fieldm2();

    String fieldm3();

    String fieldm4();

    String fieldn();

    String fieldn0();

    String fieldn1();

    String fieldn2();

    String fieldn3();

    String fieldn4();

    String fieldo();

    String fieldo0();

    String fieldo2();

    String fieldo3();

    String fieldo4();

    String fieldp();

    String fieldp0();

    String fieldp1();

    String fieldp2();

    String fieldp3();

    String fieldp4();

    String fieldq();

    String fieldq0();

    String fieldq1();

    String fieldq2();

    String fieldq3();

    String fieldq4();

    String fieldr();

    String fieldr0();

    String fieldr1();

    String fieldr2();

    String fieldr3();

    String fieldr4();

    String fields();

    String fields0();

    String fields1();

    String fields2();

    String fields3();

    String fields4();

    String fieldt();

    String fieldt0();

    String fieldt1();

    String fieldt2();

    String fieldt3();

    String fieldt4();

    String fieldu();

    String fieldu0();

    String fieldu1();

    String fieldu2();

    String fieldu3();

    String fieldu4();

    String fieldv();

    String fieldv0();

    String fieldv1();

    String fieldv2();

    String fieldv3();

    String fieldv4();

    String fieldw();

    String fieldw0();

    String fieldw1();

    String fieldw2();

    String fieldw3();

    String fieldw4();

    String fieldx();

    String fieldx0();

    String fieldx1();

    String fieldx2();

    String fieldx3();

    String fieldx4();

    String fieldy();

    String fieldy0();

    String fieldy1();

    String fieldy2();

    String fieldy3();

    String fieldy4();

    String fieldz();

    String fieldz0();

    String fieldz1();

    String fieldz2();

    String fieldz3();

    /**
     * Order within the interface has no effect on behaviour, since callers reach each method by
     * name.
     */
    String fieldz4();

    /** No name table names the page-error event, so it is not tracked unless a tracker names it. */
    default String pageError() {
        return null;
    }

    /** Names of the ad-model, purchase-ad and locations-result events; null (no table names them) skips the event. */
    default String adModelViewed() {
        return null;
    }

    default String purchaseAdViewed() {
        return null;
    }

    default String locationsResult() {
        return null;
    }
}
