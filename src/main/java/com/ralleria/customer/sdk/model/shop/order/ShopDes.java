/*
 * Plain bean holding shop contact details, description, images and business hours. Each field has
 * a getter and a setter, and toString prints the fields.
 */
package com.ralleria.customer.sdk.model.shop.order;

import com.ralleria.customer.sdk.model.shop.ShopBusiness;
import com.ralleria.customer.sdk.model.shop.ShopImage;

import java.util.List;

public class ShopDes {
    /**
     * Accessor names keep the snake_case of the fields, as in getContact_number and getWork_time.
     */
    private String address;
    private String contact_number;
    /**
     * id has no unset marker and reads 0 until setId is called.
     */
    private int id;
    private String location;
    private String logo;
    private String name;
    private String desc;
    /**
     * The setters store, and the getters return, the list reference itself, so changes made to a
     * returned list show up in this object.
     */
    private List<ShopImage> image;
    private List<ShopBusiness> work_time;

    public String getAddress() {
        return address;
    }

    public String getContact_number() {
        return contact_number;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public List<ShopImage> getImage() {
        return image;
    }

    public String getLocation() {
        return location;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public List<ShopBusiness> getWork_time() {
        return work_time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(List<ShopImage> image) {
        this.image = image;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWork_time(List<ShopBusiness> work_time) {
        this.work_time = work_time;
    }



    @Override
    public String toString() {
        // Prints every field except desc, with each list printed through its own toString.
        return "ShopDes{" +
                "address='" + address + '\'' +
                ", contact_number='" + contact_number + '\'' +
                ", id=" + id +
                ", location='" + location + '\'' +
                ", logo='" + logo + '\'' +
                ", name='" + name + '\'' +
                ", image=" + image +
                ", work_time=" + work_time +
                '}';
    }


}
