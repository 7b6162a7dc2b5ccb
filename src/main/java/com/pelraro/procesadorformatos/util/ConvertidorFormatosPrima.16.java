package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.util.mapeador.xml.ErrorXML;
import com.pelraro.procesadorformatos.util.mapeador.xml.Errores;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class ConvertidorFormatosPrima  {

	private ErrorVO errorVO;

    private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatosPrima.class"); 


//--------------------------------------// arma error en xml //--------------------------------------//

	public String armaErrorXml( SuperArrayVO superArrayVO, String error )
	{
        ErrorXML errorXML = new ErrorXML();
        StringBuffer errXML = new StringBuffer();
        XStream xStream = new XStream( new DomDriver() );
        // Repeated objects are written out in full, with no XStream reference attributes in the
        // XML.
        xStream.setMode( XStream.NO_REFERENCES );
        xStream.autodetectAnnotations( true );
        try
        {
        	// Null header values become empty buffers, not null, so the element is still written;
        	// XStream leaves out null fields.
        	if( superArrayVO.getEncabezadoVO().getClaveOtorganteXML() != null ){
        		errorXML.setClaveOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getClaveOtorganteXML()));
        	} else{
        		errorXML.setClaveOtorgante(new StringBuffer(""));        		
        	}
        	
        	if ( superArrayVO.getEncabezadoVO().getNumeroReferencia() != null ) {
        		errorXML.setFolioConsultaOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getNumeroReferencia()));
        	} else {
        		errorXML.setFolioConsultaOtorgante(new StringBuffer(""));
        	}
        	
        	if ( superArrayVO.getEncabezadoVO().getTipoProducto() != null ) {
        		errorXML.setProductoRequerido(new StringBuffer(superArrayVO.getEncabezadoVO().getTipoProducto()));
        	} else {
        		errorXML.setProductoRequerido(new StringBuffer(""));
        	}
        	
        	Errores ers = new Errores(); //El objeto Errores tiene una lista de descripciones de error
                List<String> al = new ArrayList<String>();
                al.add( error );
                ers.setDescripcionError( al );
        	errorXML.setErrores( ers );
            // Annotations must be processed before toXML so the aliases in Errores and ErrorXML
            // take effect.
            xStream.processAnnotations( Errores.class );
            xStream.processAnnotations( ErrorXML.class );
            // toXML writes no XML declaration, so one is added here. It only names ISO-8859-1;
            // whoever turns this string into bytes has to use that encoding.
            errXML.append( "<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>\n" ).append( xStream.toXML( errorXML ) );
            superArrayVO.setXmlError( errXML );
            superArrayVO.setErrorXML( true ); // es un xml con errores
        }
        catch ( Exception e )
        {
            // Any failure, including a null superArrayVO or encabezado, ends up here. If it
            // happens before the append, the method returns an empty string and the flags on
            // superArrayVO stay unset.
            logger.error( new StringBuilder( String.valueOf( new Date().toString() ))
                    		.append( "ConvertidorFormatos::armaErrorXml::e::" )
                    		.append( e.toString() ).toString() );
        }

		return errXML.toString();
	}
	
	protected boolean analizeCodigoPostal( String szip, String edocve )
	{ 
		String _estado = edocve.trim();
		boolean valid = false;
		// szip must be all digits, or this throws NumberFormatException; edocve must not be null.
		// Leading zeros are fine: "01000" parses to 1000, which falls in the DF range.
		Integer zip = new Integer(szip);
		int izip = zip.intValue();
		
		// Both bounds are exclusive. AGS accepts 20000 through 20999 and DF accepts 1000 through
		// 16999. A state code not listed here always gives false.
		if ( _estado.equals("AGS") ) {
			if ( izip > 19999  && izip < 21000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("BC") ) {
			if ( izip > 20999 && izip < 23000 ) {
				valid = true;
			}
		} else { 
		if( _estado.equals("BCS") ) {
			if( izip > 22999 && izip < 24000) {
				valid = true;
			}
		} else {
		if( _estado.equals("CAMP") ) {
			if( izip> 23999 && izip < 25000) {
				valid = true;
			}
		} else {
		if( _estado.equals("COAH") ) {
			if( izip>24999 && izip< 28000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("COL") ) {
			if( izip>27999 && izip< 29000) {
				valid = true;
			}
		} else {
		if( _estado.equals("CHIS") ) {
			if( izip>28999 && izip< 31000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("CHIH") ) {
			if( izip>30999 && izip< 34000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("DF") ) {
			if( izip> 999 && izip< 17000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("DGO") ) {
			if( izip>33999 && izip< 36000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("GTO") ) {
			if( izip>35999 && izip< 39000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("GRO") ) {
			if( izip>38999 && izip< 42000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("HGO") ) {
			if( izip>41999 && izip< 44000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("JAL") ) {
			if( izip>43999 && izip< 50000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("MEX") ) {
			if( izip>49999 && izip< 58000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("MICH") ) {
			if( izip>57999 && izip< 62000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("MOR") ) {
			if( izip>61999 && izip< 63000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("NAY") ) {
			if( izip>62999 && izip< 64000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("NL") ) {
			if( izip>63999 && izip< 68000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("OAX") ) {
			if( izip>67999 && izip< 72000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("PUE") ) {
			if( izip>71999 && izip< 76000 ) {
				valid = true;
			}
		} else {	
		if( _estado.equals("QRO") ) {
			if( izip>75999 && izip< 77000 ) {
				valid = true;
			}
		} else {	
		if( _estado.equals("QROO") ) {
			if( izip>76999 && izip< 78000 ) {
				valid = true;
			}
		} else {	
		if( _estado.equals("SLP") ) {
			if( izip>77999 && izip< 80000 ) {				
				valid = true;
			}
		} else {	
		if( _estado.equals("SIN") ) {
			if( izip>79999 && izip< 83000 ) {
				valid = true;
			}
		} else {	
		if( _estado.equals("SON") ) {
			if( izip>82999 && izip< 86000 ) {
				valid = true;
			}
		} else {	
		if( _estado.equals("TAB") ) {
			if( izip>85999 && izip< 87000 ) {
				valid = true;
			}
		} else {	
		if( _estado.equals("TAMP") ) {
			if( izip>86999 && izip< 90000 ) {
				valid = true;
			}
		} else {	
		if( _estado.equals("TLAX") ) {
			if( izip>89999 && izip< 91000 ) {
				valid = true;
			}
		} else {	
		if( _estado.equals("VER") ) {
			if( izip>90999 && izip< 97000 ) {
				valid = true;
			}
		} else {	
		if( _estado.equals("YUC") ) {
			if( izip>96999 && izip< 98000 ) {
				valid = true;
			}
		} else {	
		if( _estado.equals("ZAC") ) {
			if( izip>97999 && izip< 100000 ) {
				valid = true;
			}
		} else {
			valid = false;
		}
		}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}

		return valid;
	} 

	
//--------------------------------------// arma el string de error //--------------------------------------//
	
	public String errorINTL( boolean noAut, boolean noHit, boolean errorSistema )
	{ 
		StringBuffer sb = new StringBuffer();
		
		sb.append( "ERRR" ); // error al nivel de transaccion 
		
		if( !noAut ){ // error de usuario    
				sb.append( errorUsuario( noAut, errorSistema ));
		} else{ // error en el campo de informacion para la autentificacion
				sb.append( errorAutentificacion( noAut, noHit, errorSistema ));	
		}
		// armaFin gets the whole buffer built so far, so it must run after every tag is appended.
		// The final upper-casing also changes the data values, not only the tags.
		sb.append( armaFin( sb ));
		return sb.toString().toUpperCase();
	}
	
	public String errorINTL( boolean noAut )
	{ 
		StringBuffer sb = new StringBuffer();
		
		sb.append( "ERRR" ); // error al nivel de transaccion 
		// Always a user error segment, never with the system-error tag.
		sb.append( errorUsuario( noAut, false ));
		sb.append( armaFin( sb ));
		return sb.toString().toUpperCase();	
	}
	
	/**
	 * errorVO must be set before these methods run.
	 */
	private StringBuffer errorUsuario( boolean noAut, boolean errorSistema )
	{ 
		StringBuffer sb = new StringBuffer();

		sb.append("UR");
		
// Numero de referencia del operador 
		if( errorVO.getNumRefOperador() != null ){
			sb.append( colocaDos( errorVO.getNumRefOperador().length() ));
			sb.append( errorVO.getNumRefOperador() );
		}
//00 Error por error no detectado 
		if( errorVO.getSolicitud() != null )
		{ 
			// Each tag is two digits of code plus two digits of value length, then the value. Here
			// "0004" is tag 00 with length 4. Tags 00 to 04 and 11 use fixed lengths and return at
			// once, so only the first that applies is written and every later tag is skipped.
			sb.append("0004").append( errorVO.getSolicitud() );
			return sb;
		}
//01 Version
		if( errorVO.getVersion() != null )
		{ 
			sb.append("0102").append( errorVO.getVersion() );
			return sb;
		}
//02 Data mart o producto
		if( errorVO.getProducto() != null )
		{ 
			sb.append("0203").append( errorVO.getProducto() );
			return sb;
		}
//03 Error de autenticacion (password) 
		if( noAut )
		{
			sb.append("0314").append( errorVO.getClavePasswordUsuario() );
			return sb;
		}
//04 Numero de segmentos 
		if( errorVO.getSegmento() != null )
		{
			sb.append("0402").append( errorVO.getSegmento() );
			return sb;
		}
//05 Informacion incorrecta en el ultimo segmento proporcionado 
		if( errorVO.getUltInfvalida() != null ){ 
			sb.append( "05" ).append( colocaDos( errorVO.getUltInfvalida().length() ));
			sb.append( errorVO.getUltInfvalida() );
		}
//06 Informacion incorrecta en segmentos proporcionados
		for( int i = 0; i < errorVO.getInfoErroneaCount(); i++ )
		{
			sb.append( "06" ).append( colocaDos( errorVO.getInfoErronea( i ).length() ));
			sb.append( errorVO.getInfoErronea( i ) );
		}
//07 Valor erroneo
		if( errorVO.getValorErroneo( 0 ) != null )
		{
			sb.append( "07" ).append( colocaDos( errorVO.getValorErroneo( 0 ).length() ));
			sb.append( errorVO.getValorErroneo( 0 ) );
		}
//11 Error por hardware- software 
		if( errorSistema )
		{
			sb.append( "1101" ).append( "Y" );
			return sb;
		}
//12 Etiqueta que identifica el segmento que causo el error
		if( errorVO.getEtiquetaSegmento() != null )
		{
			sb.append( "1202" ).append( errorVO.getEtiquetaSegmento() );
		}
//14 Numero del segmento en que se encontro el error
		if( errorVO.getNumSegErroneo() != null )
		{
			sb.append( "1402" ).append( errorVO.getNumSegErroneo() );
		}
//16 Informacion requerida faltante
		for( int i = 0; i < errorVO.getCampoRequeridoCount(); i++ )
		{
			sb.append( "16" ).append( colocaDos( errorVO.getCampoRequerido( i ).length() ));
			sb.append( errorVO.getCampoRequerido( i ) );;
		}
		
		return sb;
	}

	private StringBuffer errorAutentificacion( boolean noAut, boolean noHit, boolean errorSistema )
	{ 
		StringBuffer sb = new StringBuffer();

		// Unlike errorUsuario, there is no null check here. NumRefOperador must be set, or this
		// throws NullPointerException.
		sb.append( "AR" ).append( colocaDos( errorVO.getNumRefOperador().length() ));
		sb.append( errorVO.getNumRefOperador() );

		// The literal lengths match the texts: "NO AUTENTICADO" is 14 characters and "NO HIT" is
		// 6. If both flags are true, neither tag is written. errorINTL only calls this with noAut
		// true, so the NO HIT tag is not reached from there.
		if( noAut && !noHit ){
			sb.append("0014").append("NO AUTENTICADO");
		}

		if( !noAut && noHit ){
			sb.append("0006").append("NO HIT");
		}

		if( errorVO.getEtiquetaSegmento() != null ){
			sb.append( "1202" ).append( errorVO.getEtiquetaSegmento() );
		}

		for( int i = 0; i < errorVO.getCampoRequeridoCount(); i++ )
		{
			sb.append("16").append( colocaDos( errorVO.getCampoRequerido(i).length() ));
			sb.append( errorVO.getCampoRequerido( i ) );;
		}

		return sb;
	}
	
	
//--------------------------------------// validando objetos //--------------------------------------//	
	
	protected Object preparaObjeto( Object obj )
	{
//		EncabezadoVO
		if( obj instanceof EncabezadoVO ){
			obj = validaEncabezadoVO( (EncabezadoVO) obj );
		}

//		SolicitudVO
		if( obj instanceof SolicitudVO ){
			obj = validaSolicitudVO( (SolicitudVO) obj );
		}

//		CuentaVO
		if( obj instanceof CuentaVO ){
			obj = validaCuenta( (CuentaVO) obj );
		}

//		ConsultaEfectuadaVO
		if( obj instanceof ConsultaEfectuadaVO ){
			obj = validaConsultaEfectuada( (ConsultaEfectuadaVO) obj );
		}
		
//		ResumenVO
		if( obj instanceof ResumenVO ){
			obj = validaResumenVO( (ResumenVO) obj );
		}
		
		return obj;
	}
	
	private Object validaEncabezadoVO( EncabezadoVO obj )
	{
		// Fields holding only spaces are set to null so later checks treat them as absent.
		if( obj.getClaveOtorganteXML() != null && obj.getClaveOtorganteXML().trim().length() == 0 ){
			obj.setClaveOtorganteXML( null );
		}

		if( obj.getClaveRetorno() != null && obj.getClaveRetorno().trim().length() == 0 ){
			obj.setClaveRetorno( null );
		}

		if( obj.getClaveUsuario() != null && obj.getClaveUsuario().trim().length() == 0 ){
			obj.setClaveUsuario( null );
		}

		if( obj.getConFolio() != null && obj.getConFolio().trim().length() == 0 ){
			obj.setConFolio( null );
		}

		if( obj.getContrasenna() != null && obj.getContrasenna().trim().length() == 0 ){
			obj.setContrasenna( null );
		}

		if( obj.getCveTipoContrato() != null && obj.getCveTipoContrato().trim().length() == 0 ){
			obj.setCveTipoContrato( null );
		}

		if( obj.getCveTipoCredito() != null && obj.getCveTipoCredito().trim().length() == 0 ){
			obj.setCveTipoCredito( null );
		}

		if( obj.getCveUnidadMonetaria() != null && obj.getCveUnidadMonetaria().trim().length() == 0 ){
			obj.setCveUnidadMonetaria( null );
		}

		if( obj.getIdioma() != null && obj.getIdioma().trim().length() == 0 ){
			obj.setIdioma( null );
		}

		if( obj.getImporteContrato() != null && obj.getImporteContrato().trim().length() == 0 ){
			obj.setImporteContrato( null );
		}
		
		if( obj.getIndicadorFirma() != null && obj.getIndicadorFirma().trim().length() == 0 ){
			obj.setIndicadorFirma(null);
		}

		if( obj.getNumCuenta() != null && obj.getNumCuenta().trim().length() == 0 ){
			obj.setNumCuenta( null );
		}
		
		if( obj.getNumeroFirma() != null && obj.getNumeroFirma().trim().length() == 0 ){
			obj.setNumeroFirma( null );
		}
		
		if( obj.getNumeroReferencia() != null && obj.getNumeroReferencia().trim().length() == 0 ){
			// Unlike the other fields, a blank reference becomes a run of spaces, not null.
			// armaErrorXml then writes those spaces as the folio instead of an empty one.
			obj.setNumeroReferencia( "                         " );
		}
		
		if( obj.getNumOperador() != null && obj.getNumOperador().trim().length() == 0 ){
			obj.setNumOperador( null );
		}

		if( obj.getTamañoBloque() != null && obj.getTamañoBloque().trim().length() == 0 ){
			obj.setTamañoBloque( null );
		}

		if( obj.getTipoConsulta() != null && obj.getTipoConsulta().trim().length() == 0 ){
			obj.setTipoConsulta( null );
		}

		if( obj.getTipoNegocio() != null && obj.getTipoNegocio().trim().length() == 0 ){
			obj.setTipoNegocio( null );
		}

		if( obj.getTipoProducto() != null && obj.getTipoProducto().trim().length() == 0 ){
			obj.setTipoProducto( null );
		}

		if( obj.getTipoSalida() != null && obj.getTipoSalida().trim().length() == 0 ){
			obj.setTipoSalida( null );
		}
		
// 		Fechas 
		if( obj.getFechaConsulta() != null && fechaDummy( obj.getFechaConsulta() )){
			obj.setFechaConsulta( null );
		}
		if( obj.getFechaEjecucion() != null && fechaDummy( obj.getFechaEjecucion() )){
			obj.setFechaEjecucion( null );
		}

		return obj;
	}
}
