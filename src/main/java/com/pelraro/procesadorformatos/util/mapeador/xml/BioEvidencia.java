package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The Class BioEvidencia 
 * 
 *
 */
@XStreamAlias("BioEvidencia")
public class BioEvidencia {

	
	/**
	 * The aliases fix the element names, so the Java field names can change without touching the
	 * XML.
	 */
	@XStreamAlias("BioMuestra")
	private String bioMuestra;
	
	@XStreamAlias("BioTipo")
	private String bioTipo;
	
	@XStreamAlias("BioId")
	private String bioId;
	
	@XStreamAlias("Consentimiento")
	private String consentimiento;

	
	/**
	 *  Metodo que recorre la instancia principal de los datos XML del O.C descendiendo os niveles y limpiando los nodos y sus atributos
	 *  con valores vacios o nulos realizando recursivamente lo mismo dependiendo de los nodos hijos que tenga el nodo
	 *  que es evaluado.
	 *
	 */
	public void preparaObjetos(){
		// A value made only of whitespace, e.g. "  ", becomes null so XStream leaves its element
		// out. A value with text keeps its surrounding spaces, since only the test trims. Null
		// stays null.
		if(bioMuestra!= null && bioMuestra.toString().trim().length()==0){
			bioMuestra= null;
		}
		
		if(bioTipo!= null && bioTipo.toString().trim().length()==0){
			bioTipo= null;
		}
		
		if(bioId!= null && bioId.toString().trim().length()==0){
			bioId= null;
		}
		
		if(consentimiento!= null && consentimiento.toString().trim().length()==0){
			consentimiento= null;
		}
		
	}
	
	public String getBioMuestra() {
		return bioMuestra;
	}


	public void setBioMuestra(String bioMuestra) {
		this.bioMuestra = bioMuestra;
	}


	public String getBioTipo() {
		return bioTipo;
	}


	public void setBioTipo(String bioTipo) {
		this.bioTipo = bioTipo;
	}


	public String getBioId() {
		return bioId;
	}


	public void setBioId(String bioId) {
		this.bioId = bioId;
	}


	public String getConsentimiento() {
		return consentimiento;
	}


	public void setConsentimiento(String consentimiento) {
		this.consentimiento = consentimiento;
	}
	
	
	
}
