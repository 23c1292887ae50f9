/*
 * Supplies the registration steps to a stepper in order: packages, group, extra info, then
 * payment, each built from the same outing object with its own position. The step count comes from
 * the caller, while createStep builds steps only for positions 0 to 3. The payment step is also
 * kept in a field so the host can reach it through getPaymentFragment, which returns null until
 * that step has been created.
 */
package com.renratix.outings.adapters;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.renratix.outings.fragments.GroupFragment;
import com.renratix.outings.fragments.PackagesFragment;
import com.renratix.outings.fragments.PaymentFragment;
import com.renratix.outings.fragments.RegistrationExtraInfoFragment;
import com.renratix.outings.objects.OutingsResponseObject;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;

public class RegistrationPagerAdapter extends AbstractFragmentStepAdapter {

    int tabCount;
    PaymentFragment paymentFragment;
    private OutingsResponseObject outingsObject;

    public RegistrationPagerAdapter(FragmentManager fm, Context context, int numOfTabs, OutingsResponseObject outingsObject) {
        super(fm, context);
        this.tabCount = numOfTabs;
        this.outingsObject = outingsObject;
    }

    @Override
    public Step createStep(int position) {
        switch(position){
            case 0:
                // Packages Fragment
                PackagesFragment packages = PackagesFragment.newInstance(position, outingsObject);
                return packages;

            case 1:
                GroupFragment group = GroupFragment.newInstance(position, outingsObject);
                return group;

            case 2:
                // Registration Extra Info Fragment
                RegistrationExtraInfoFragment info = RegistrationExtraInfoFragment.newInstance(position,outingsObject);
                return info;

            case 3:
                // Payment Fragment
                paymentFragment = PaymentFragment.newInstance(position, outingsObject);
                return paymentFragment;
        }
        // Positions outside 0 to 3 get no step.
        return null;
    }

    @Override
    public int getCount() {
        return tabCount;
    }


    public PaymentFragment getPaymentFragment(){
        return paymentFragment;
    }

}
