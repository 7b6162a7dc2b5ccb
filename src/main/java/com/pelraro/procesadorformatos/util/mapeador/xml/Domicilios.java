/*
 * Holds the repeated Domicilio elements as an XStream implicit list and cleans each entry through
 * its own preparaObjeto.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("Domicilios")
public class Domicilios {

	@XStreamImplicit(itemFieldName = "Domicilio")
	private List<Domicilio> Domicilio = new ArrayList<Domicilio>();
	
	/**
	 * A null list is replaced by an empty one; otherwise each Domicilio is cleaned in place, and a
	 * null element throws NullPointerException at preparaObjeto.
	 */
	public void preparaObjetos()
	{
		if(this.Domicilio != null)
		{
			for(int ind=0;ind<this.Domicilio.size();ind += 1)
			{
				Domicilio aux = this.Domicilio.get(ind);
				aux.preparaObjeto();
				this.Domicilio.set(ind,aux);
			}
		}
		else
			this.Domicilio = new ArrayList<Domicilio>();
	}
	
	/**
	 * @return the domicilio
	 */
	public List<Domicilio> getDomicilio() {
		return Domicilio;
	}

	/**
	 * @param domicilio the domicilio to set
	 */
	public void setDomicilio(List<Domicilio> domicilio) {
		this.Domicilio = domicilio;
	}
	
	
}
