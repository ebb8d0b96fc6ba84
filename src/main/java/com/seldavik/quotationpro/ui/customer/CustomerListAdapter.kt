/*
 * Shows customers as RecyclerView rows and sends row taps and edit-icon taps to a CustomerListener
 * supplied by the caller. Each ViewHolder's bind fills the name, company and phone labels from one
 * CustomerEntity. It shows the edit icon only to admins or to the user who added that customer.
 * The list is swapped wholesale through updateData, filterList or clearList, and each of these
 * redraws every row.
 */
package com.seldavik.quotationpro.ui.customer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible

class CustomerListAdapter(private var customerList: List<CustomerEntity>,
                          private val isAdminUser: Boolean,
                          private val authUserId : Long?,
                          private val clickListener: CustomerListener
):RecyclerView.Adapter<CustomerListAdapter.ViewHolder>() {

    /**
     * Stable ids let RecyclerView match rows to the same customer when a whole-list refresh
     * redraws everything.
     */
    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
         // The entity id serves as the row id, so ids stay unique only while customer ids are
         // unique in the list.
         return if (customerList.isEmpty()) 0 else customerList[position].id
    }

    interface CustomerListener{
        fun onItemClick(customer: CustomerEntity)
        fun onUpdateClick(customer: CustomerEntity)
    }
    inner class ViewHolder(var itemBinding: ItemCustomerInfoBinding):RecyclerView.ViewHolder(itemBinding.root){
        fun bind(customer: CustomerEntity) = with(itemBinding){

            // When only one of name and company is present, it goes in the name label and the
            // company label is hidden; when both are present, both show.
            if (!customer.name.isNullOrEmpty() && customer.companyName.isNullOrEmpty()) {
                labelCustomerName.visible()
                labelCompanyName.gone()
                labelCustomerName.text = customer.name.titlecaseFirstCharIfItIsLowercase()
            }else if (customer.name.isNullOrEmpty() && !customer.companyName.isNullOrEmpty()){
                labelCustomerName.visible()
                labelCompanyName.gone()
                labelCustomerName.text = customer.companyName.titlecaseFirstCharIfItIsLowercase()
            }else if (!customer.name.isNullOrEmpty() && !customer.companyName.isNullOrEmpty()){
                labelCustomerName.visible()
                labelCompanyName.visible()
                labelCustomerName.text = customer.name.titlecaseFirstCharIfItIsLowercase()
                labelCompanyName.text = customer.companyName.titlecaseFirstCharIfItIsLowercase()
            }
            if (customer.phoneNumber.isNullOrEmpty()){
                labelContactNumber.gone()
            }else{
                labelContactNumber.visible()
                labelContactNumber.text = customer.phoneNumber
            }

            //Condition to check logged In User ,and based on that showing the options to edit contents
            if (!isAdminUser && (authUserId == null || authUserId != customer.addedBy)){
                imgEditIcon.gone()
                // With the icon gone, a 7 dp top margin is put on the name label.
                labelCustomerName.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 7.dp2px, 0, 0)
                }
            }else{
                imgEditIcon.visible()
            }

            // Listeners are set again on each bind, so a recycled holder reports the customer it
            // currently shows.
            root.setOnClickListener {
                clickListener.onItemClick(customer)
            }
            imgEditIcon.setOnClickListener {
                clickListener.onUpdateClick(customer)
            }
        }
    }

    //-----Overriding recycler view functions--------------------------

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemCustomerInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(customerList[position])
    }

    override fun getItemCount(): Int {
        return customerList.size
    }

    /**
     * Replaces the list shown in the rows.
     */
    fun updateData(customerList: List<CustomerEntity>){
        this.customerList = customerList
        notifyDataSetChanged()
    }

    /**
     * Same effect as updateData, for a list already filtered by the caller.
     */
    fun filterList(filterList: List<CustomerEntity>) {
        customerList = filterList
        notifyDataSetChanged()
    }

   fun clearList(){
       // An empty list gives zero rows.
       customerList = arrayListOf()
       notifyDataSetChanged()
   }



}
