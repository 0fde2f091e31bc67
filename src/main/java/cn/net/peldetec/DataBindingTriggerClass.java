package cn.net.peldetec;

import androidx.databinding.BindingTrigger;

/**
 * This is defined to trigger the annotation processor manually
 */
@BindingTrigger
public class DataBindingTriggerClass {

}
