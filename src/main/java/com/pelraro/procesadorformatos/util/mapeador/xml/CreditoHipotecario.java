package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The Class CreditoHipotecario
 * 
 *
 */
@XStreamAlias("CreditoHipotecario")
public class CreditoHipotecario {

	@XStreamAlias("Tiene")
	private String Tiene;
	
	@XStreamAlias("NumeroContrato")
	private StringBuffer NumeroContrato;

	/**
	 *  Metodo que recorre la instancia principal de los datos XML del O.C descendiendo os niveles y limpiando los nodos y sus atributos
	 *  con valores vacios o nulos realizando recursivamente lo mismo dependiendo de los nodos hijos que tenga el nodo
	 *  que es evaluado.
	 *
	 */
	public void preparaObjetos(){
		
		// A blank Tiene or NumeroContrato, e.g. "   ", becomes null and is then omitted. A value
		// with text keeps its spaces, because only the test trims. Null input is left null.
		if(Tiene!= null && Tiene.toString().trim().length()==0){
			Tiene= null;
		}
		
		if(NumeroContrato!= null && NumeroContrato.toString().trim().length()==0){
			NumeroContrato= null;
		}
		
	}
	
	
	public StringBuffer getNumeroContrato() {
		return NumeroContrato;
	}

	public void setNumeroContrato(StringBuffer numeroContrato) {
		NumeroContrato = numeroContrato;
	}

	public String getTiene() {
		return Tiene;
	}

	public void setTiene(String tiene) {
		Tiene = tiene;
	}

	
	
}
