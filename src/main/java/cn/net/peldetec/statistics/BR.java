package cn.net.peldetec.statistics;

/**
 * The app's binding variable ids, which every module shares.
 */
public class BR extends cn.net.peldetec.BR {
}
